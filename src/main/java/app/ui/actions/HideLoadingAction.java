/*
 * Sets the presenter's loading state to false and then refreshes its UI, so the refresh reads the
 * updated flag.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class HideLoadingAction extends BasePresenter {
    public final ConversationPresenter controller;

    public HideLoadingAction(ConversationPresenter controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.loadingState.setValue(false);
        controller.refreshUi();
    }
}
