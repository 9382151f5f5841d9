/*
 * Builds a local-user message from the stored text and stamps it with the current time from the
 * manager's platform. It then tags the message with the active conversation's local id and message
 * context. Finally it inserts, adds and dispatches the message, in that order.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.i_2;

import time.DateFormats;
import android.util.Pair;
import conversation.ConversationManager;
import presenter.BasePresenter;
import conversation.Conversation;

/**
 * Sends a new message into the state of the app's active conversation.
 */
public class SendNewMessageAction extends BasePresenter {
    public final ConversationPresenter controller;
    public final String text;

    public SendNewMessageAction(ConversationPresenter controller, String text) {
        super(3);
        this.controller = controller;
        this.text = text;
    }
    @Override
    public void execute() {
        ConversationManager conversationManager = this.controller.conversationManager;
        Conversation conversation = this.controller.conversationProvider.getActiveConversation();
        String body = this.text;
        // The pair carries a formatted timestamp string in first and a millisecond count in
        // second. The casts below throw ClassCastException if the pair holds other types.
        Pair timestamp = DateFormats.getCurrentTimestamp(conversationManager.platform);
        String createdAt = (String) timestamp.first;
        long createdAtMillis = (Long) timestamp.second;
        Author author = new Author("mobile", "", Author.AuthorRole.LOCAL_USER);
        i_2 message = new i_2(body, createdAt, createdAtMillis, author);
        message.g = conversation.localId;
        message.y(conversationManager.getMessageContext(conversation));
        // The message is inserted through the DAO before it is added to the conversation and
        // dispatched, so a stored copy already exists when dispatch runs.
        conversationManager.messageDao.insert(message);
        conversationManager.addMessage(conversation, message);
        conversationManager.dispatchMessage(conversation, message);
    }
}
