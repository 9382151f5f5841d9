/*
 * Writes the boolean fixed at construction into the view model's settings flag each time the
 * action executes.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class SetFlagAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final boolean flag;

    public SetFlagAction(NewConversationViewModel state, boolean flag) {
        super(3);
        this.state = state;
        this.flag = flag;
    }

    @Override
    public void execute() {
        state.settings.flag = flag;
    }
}
