/*
 * Task that, when executed, calls onClose on the listener the owning Dispatcher holds at that
 * moment.
 */
package conversation.actions;

import presenter.BasePresenter;

public class CloseClick extends BasePresenter {

    public final Dispatcher owner;

    public CloseClick(Dispatcher owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.listener.onClose();
    }

}
