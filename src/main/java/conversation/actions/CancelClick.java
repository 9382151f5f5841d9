/*
 * Task that, when executed, calls onCancel on the listener the owning Dispatcher holds at that
 * moment.
 */
package conversation.actions;

import presenter.BasePresenter;

public class CancelClick extends BasePresenter {

    public final Dispatcher owner;

    public CancelClick(Dispatcher owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.listener.onCancel();
    }

}
