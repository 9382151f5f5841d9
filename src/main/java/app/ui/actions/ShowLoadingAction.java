/*
 * Sets the presenter's loading state to true and then refreshes its UI, so the refresh reads the
 * updated flag.
 */
package app.ui.actions;

import presenter.BasePresenter;

public class ShowLoadingAction extends BasePresenter {
    public final ConversationPresenter controller;

    public ShowLoadingAction(ConversationPresenter controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public void execute() {
        controller.loadingState.setValue(true);
        controller.refreshUi();
    }
}
