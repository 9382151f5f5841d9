/*
 * A deferred action that, when executed, asks the presenter's conversation manager to select the
 * stored conversation. A null conversation makes execution do nothing.
 */
package app.ui.actions;

import presenter.BasePresenter;
import conversation.Conversation;

public class ConversationSelectAction extends BasePresenter {
    public final ConversationPresenter controller;
    public final Conversation message;

    public ConversationSelectAction(ConversationPresenter controller, Conversation message) {
        super(3);
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void execute() {
        if (message != null) {
            controller.conversationManager.selectConversation(message);
        }
    }
}
