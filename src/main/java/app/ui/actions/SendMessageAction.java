/*
 * Passes the stored payload and text to the conversation manager for the conversation the provider
 * reports as active.
 */
package app.ui.actions;

import presenter.BasePresenter;
import app.quatato.QuatatoPayload;

public class SendMessageAction extends BasePresenter {
    public final ConversationPresenter controller;
    public final QuatatoPayload message;
    public final String text;

    public SendMessageAction(ConversationPresenter controller, QuatatoPayload message, String text) {
        super(3);
        this.controller = controller;
        this.message = message;
        this.text = text;
    }
    @Override
    public void execute() {
        // The active conversation is looked up at execution time, not at construction time, so
        // switching conversations between creating and running the action changes the target.
        controller.conversationManager.sendPayload(controller.conversationProvider.getActiveConversation(), message, text);
    }
}
