/*
 * Sets the view model's tertiary field to the stored string only when the string differs from the
 * field's current value, so an equal value triggers no setValue call.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class SetTertiaryFieldAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final String value;

    public SetTertiaryFieldAction(NewConversationViewModel state, String value) {
        super(3);
        this.state = state;
        this.value = value;
    }

    @Override
    public void execute() {
        if (!state.tertiaryField.getValue().equals(value)) {
            state.tertiaryField.setValue(value);
        }
    }
}
