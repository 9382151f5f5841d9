// Stand-in for the chat engine's user message with an attachment, which is not in the tree.
package app.conversation.message;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.i_2;

import account.AnalyticsSendRequest;
import cb.Subscriber;
import g8.ConversationListener;

/** A message the user sends with an attachment: x is the attachment's content type once uploaded. */
public class ConversationMessageAdapter extends i_2 {
    public String x;

    public ConversationMessageAdapter(String body, String createdAt, long createdAtMillis, Author author) {
        super(body, createdAt, createdAtMillis, author, MessageType.SCREENSHOT);
    }

    public ConversationMessageAdapter(ConversationMessageAdapter source) {
        super(source);
        this.x = source.x;
    }

    @Override
    public MessageDM b_5() {
        return new ConversationMessageAdapter(this);
    }

    /** Tells the message's observers that it changed. */
    public void m() {
        setChanged();
        notifyObservers();
    }

    /** Sends the message for the user; the chat here has no server, so it is sent once handed on. */
    public static void performDeferredSend(ConversationMessageAdapter message, AnalyticsSendRequest user,
            ConversationListener listener, Subscriber subscriber) {
        message.t = UserMessageState.SENT;
        message.m();
    }
}
