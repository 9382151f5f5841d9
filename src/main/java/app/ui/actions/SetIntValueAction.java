/*
 * Writes the int fixed at construction into the view model's settings value each time the action
 * executes.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class SetIntValueAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final int value;

    public SetIntValueAction(NewConversationViewModel state, int value) {
        super(3);
        this.state = state;
        this.value = value;
    }

    @Override
    public void execute() {
        state.settings.value = value;
    }
}
