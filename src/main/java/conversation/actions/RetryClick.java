/*
 * Task that, when executed, calls onRetry on the listener the owning Dispatcher holds at that
 * moment.
 */
package conversation.actions;

import presenter.BasePresenter;

public class RetryClick extends BasePresenter {

    public final Dispatcher owner;

    public RetryClick(Dispatcher owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.listener.onRetry();
    }

}
