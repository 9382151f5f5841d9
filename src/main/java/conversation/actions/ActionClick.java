/*
 * Task that, when executed, forwards an action type and its text to onAction of the dispatcher's
 * listener. The listener is read from the owner only at execute time, so one set after
 * construction receives the call.
 */
package conversation.actions;

import com.helpshift.conversation.activeconversation.model.ActionType;

import presenter.BasePresenter;

public class ActionClick extends BasePresenter {

    public final Dispatcher owner;
    public final ActionType action;
    public final String text;

    public ActionClick(Dispatcher owner, ActionType action, String text) {
        super(3);
        this.owner = owner;
        this.action = action;
        this.text = text;
    }

    @Override
    public void execute() {
        owner.listener.onAction(action, text);
    }

}
