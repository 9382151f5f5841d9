package conversation;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.i_2;
import com.helpshift.conversation.states.ConversationCSATState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import conversation.actions.Dispatcher;
import inbox.MessageBatch;

import session.ConversationSession;
import android.util.Pair;
import app.quatato.QuatatoPayload;
import time.DateFormats;
import x7.ChecksumProvider;
import x7.DownloaderProvider;

/**
 * Keeps the user's conversations and the one on screen, and runs the work on them on the chat
 * session: tasks that change a conversation go to the session's serial queue, reads to its
 * background queue.
 */
public class ConversationManager {

    public final ConversationSession session;
    public final ConversationSession platform;
    /** Tells the app's listener of what the user does in the conversation, such as a rating. */
    public final Dispatcher dispatcher;

    public final List<Conversation> conversations = new ArrayList<>();
    public Conversation current;
    /** The store of the messages sent from this device. */
    public final DownloaderProvider.MessageStore messageDao = new DownloaderProvider.MessageStore();
    /** The device side that new messages are attached to, once the screen has it. */
    public ChecksumProvider messageContext;
    /** The feed of the message list on screen, once the screen has it; told of each message added to the current conversation. */
    public app.ui.actions.MessageFeed feed;

    public ConversationManager(ConversationSession session) {
        this.session = session;
        this.platform = session;
        this.dispatcher = new Dispatcher(session);
    }

    public Conversation getCurrent() {
        return current;
    }

    public Conversation c() {
        return getCurrent();
    }

    /** The conversation on screen, as the screen's tasks ask for it. */
    public Conversation getActiveConversation() {
        return getCurrent();
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    public void selectConversation(Conversation conversation) {
        current = conversation;
    }

    /** Replaces the stored conversation with the same local id, or adds it when it is new. */
    public void updateConversation(Conversation conversation) {
        for (int i = 0; i < conversations.size(); i++) {
            Conversation stored = conversations.get(i);
            if (stored.localId != null && stored.localId.equals(conversation.localId)) {
                conversations.set(i, conversation);
                if (current == stored) {
                    current = conversation;
                }
                return;
            }
        }
        conversations.add(conversation);
    }

    public void addMessage(Conversation conversation, MessageDM message) {
        conversation.messages.add(message);
        showMessage(conversation, message);
    }

    /** Tells the feed on screen of a new or changed message of the current conversation. */
    private void showMessage(Conversation conversation, MessageDM message) {
        if (feed != null && conversation == current) {
            session.runOnUi(new app.ui.actions.MessageUpdateTask(feed, message));
        }
    }

    public void setCsatState(Conversation conversation, ConversationCSATState state) {
        conversation.csatState = state;
    }

    /** Runs the task later on the session's serial queue. */
    public void submit(Runnable task) {
        session.post(task);
    }

    public void runAction(Runnable action) {
        submit(action);
    }

    /** Runs the task on the session's background queue. */
    public void runInBackground(Runnable task) {
        session.storeProvider.send(task).execute();
    }

    /**
     * Merges messages fetched from the server into the stored conversation: a message whose server
     * id is stored already updates the stored one, which goes to the batch's updated messages; any
     * other one joins the conversation and the batch's new messages. The inbox sync passes false
     * for inForeground.
     */
    public void mergeMessages(Conversation stored, boolean inForeground, List<MessageDM> refreshed, MessageBatch batch) {
        for (MessageDM message : refreshed) {
            MessageDM known = null;
            for (MessageDM storedMessage : stored.messages) {
                if (message.serverId != null && Objects.equals(storedMessage.serverId, message.serverId)) {
                    known = storedMessage;
                    break;
                }
            }
            if (known != null) {
                known.k(message);
                batch.updatedMessages.add(known);
            } else {
                message.g = stored.localId;
                stored.messages.add(message);
                batch.newMessages.add(message);
            }
        }
    }

    /** The device side a new message of the conversation is attached to. */
    public ChecksumProvider getMessageContext(Conversation conversation) {
        return messageContext;
    }

    /** Sends the user's message of the conversation; the chat here has no server, so it is sent once handed on, and shown so. */
    public void dispatchMessage(Conversation conversation, i_2 message) {
        message.t = UserMessageState.SENT;
        showMessage(conversation, message);
    }

    /** Sends the user's answer to an option input (the payload chosen, text its label) as a new message. */
    public void sendPayload(Conversation conversation, QuatatoPayload payload, String text) {
        Pair<String, Long> timestamp = DateFormats.getCurrentTimestamp(platform);
        i_2 message = new i_2(text, timestamp.first, timestamp.second,
                new Author("mobile", "", Author.AuthorRole.LOCAL_USER), MessageType.USER_RESP_FOR_OPTION_INPUT);
        message.g = conversation.localId;
        message.y(getMessageContext(conversation));
        messageDao.insert(message);
        addMessage(conversation, message);
        dispatchMessage(conversation, message);
    }
}
