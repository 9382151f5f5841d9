// Stand-in for the chat engine's action that sends the user's typed answer to a message that asked for input, which is not in the tree.
package app.ui.actions;

import android.util.Pair;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.i_2;

import app.conversation.message.ConversationMessage;
import conversation.Conversation;
import conversation.ConversationManager;
import presenter.BasePresenter;
import time.DateFormats;

/**
 * Sends the typed answer as the user's response to the asked input, in the active conversation;
 * the input no longer waits for an answer.
 */
public class SendResponseAction extends BasePresenter {
    public final ConversationPresenter presenter;
    public final String text;
    public final ConversationMessage message;

    public SendResponseAction(ConversationPresenter presenter, String text, ConversationMessage message) {
        super(KIND_TASK);
        this.presenter = presenter;
        this.text = text;
        this.message = message;
    }

    @Override
    public void execute() {
        ConversationManager manager = presenter.conversationManager;
        Conversation conversation = manager.getActiveConversation();
        Pair<String, Long> timestamp = DateFormats.getCurrentTimestamp(manager.platform);
        i_2 response = new i_2(text, timestamp.first, timestamp.second,
                new Author("mobile", "", Author.AuthorRole.LOCAL_USER), MessageType.USER_RESP_FOR_TEXT_INPUT);
        response.g = conversation.localId;
        response.y(manager.getMessageContext(conversation));
        manager.messageDao.insert(response);
        manager.addMessage(conversation, response);
        manager.dispatchMessage(conversation, response);
        if (presenter.currentMessage == message) {
            presenter.currentMessage = null;
            presenter.replyMode = false;
        }
        presenter.session.runOnUi(presenter::onMessagesAdded);
    }
}
