/*
 * Asks the presenter's host screen to refresh its picker. It does nothing when no host is
 * attached, and an attached host must be a ConversationScreen for the cast to succeed.
 */
package app.ui.actions;

import conversation.ConversationHost;
import presenter.BasePresenter;
import app.support.ConversationScreen;

public class RefreshPickerAction extends BasePresenter {
    public final ConversationPresenter controller;

    public RefreshPickerAction(ConversationPresenter controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public void execute() {
        ConversationHost host = controller.host;
        if (host != null) {
            ((ConversationScreen) host).refreshPicker();
        }
    }
}
