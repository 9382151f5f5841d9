/*
 * Passes a new search query to the view model's searchQuery and asks the active conversation
 * controller to update suggestions.
 */
package app.ui.actions;

import presenter.BasePresenter;
import tracking.lifecycle.ActiveConversationController;

public class SetSearchQueryAction extends BasePresenter {
    public final NewConversationViewModel state;
    public final String value;

    public SetSearchQueryAction(NewConversationViewModel state, String value) {
        super(3);
        this.state = state;
        this.value = value;
    }

    @Override
    public void execute() {
        // Both steps are skipped when value equals what searchQuery.d() currently returns.
        // Suggestions are requested with the value d() returns after e(value), not with value
        // directly.
        if (!state.searchQuery.d().equals(value)) {
            state.searchQuery.e(value);
            ((ActiveConversationController) state.authClient.controller).updateSuggestions(state.searchQuery.d(), 1);
        }
    }
}
