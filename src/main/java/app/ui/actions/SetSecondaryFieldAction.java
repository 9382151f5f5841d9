/*
 * Sets the view model's secondary field to the stored string only when the string differs from the
 * field's current value, so an equal value triggers no setValue call.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class SetSecondaryFieldAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final String value;

    public SetSecondaryFieldAction(NewConversationViewModel state, String value) {
        super(3);
        this.state = state;
        this.value = value;
    }

    @Override
    public void execute() {
        if (!state.secondaryField.getValue().equals(value)) {
            state.secondaryField.setValue(value);
        }
    }
}
