package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import conversation.ConversationHost;
import conversation.ConversationManager;
import events.ToggleState;
import app.support.ConversationScreen;
import session.ConversationSession;

/**
 * The presenter of the conversation screen: the tasks of this package change its state on the
 * session queue and draw it on the host screen (also its renderer) on the UI thread.
 */
public class ConversationPresenter implements ErrorReporter, ResponseBodyExtractor, MessageActionHandler {

    public final ConversationSession session;
    public final ConversationSession domain;
    public ConversationHost host;
    public ConversationHost renderer;

    /** The conversations of the screen; the tasks reach it under each of these names. */
    public final ConversationManager conversationManager;
    public final ConversationManager loader;
    public final ConversationManager conversationProvider;
    public final ConversationManager conversations;

    /** On while the screen waits for the conversation to load. */
    public final ToggleState loadingState = new ToggleState();
    /** On while the typed reply may be sent. */
    public final ToggleState sendButtonState = new ToggleState();

    /** Whether the screen polls for new messages instead of being told of them. */
    public boolean shouldPoll;
    /** Set while status updates must not be shown. */
    public boolean updatesSuppressed;
    /** Set while a status refresh is queued and has not run yet. */
    public boolean statusRefreshPending;
    /** Whether the input answers a message (true) or starts a new one. */
    public boolean replyMode;
    /** The message the input answers, while replyMode is on. */
    public MessageDM currentMessage;
    /** Set once the user has answered or skipped the asked input. */
    public boolean inputEdited;

    public ConversationPresenter(ConversationSession session, ConversationHost host) {
        this.session = session;
        this.domain = session;
        this.host = host;
        this.renderer = host;
        this.conversationManager = new ConversationManager(session);
        this.loader = conversationManager;
        this.conversationProvider = conversationManager;
        this.conversations = conversationManager;
    }

    /** Shows the loading state on the screen. */
    public void refreshUi() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).showLoading(loadingState.enabled);
        }
    }

    /** Lets the user type and send a reply, or stops it. */
    public void updateInputState(boolean enabled) {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).setInputEnabled(enabled);
        }
    }

    /** Redraws the messages from start on, count of them, in the screen's list. */
    public void notifyItemsChanged(int start, int count) {
        if (renderer instanceof ConversationScreen && ((ConversationScreen) renderer).messagesAdapter != null) {
            ((ConversationScreen) renderer).messagesAdapter.notifyItemRangeChanged(start, count);
        }
    }

    /** Shows count new messages from start on in the screen's list. */
    public void notifyItemsInserted(int start, int count) {
        if (renderer instanceof ConversationScreen && ((ConversationScreen) renderer).messagesAdapter != null) {
            ((ConversationScreen) renderer).messagesAdapter.notifyItemRangeInserted(start, count);
        }
    }

    /** Takes the typed reply: the send button is off until the screen allows the next one. */
    public void prepareSend() {
        sendButtonState.setValue(false);
    }

    /** The user has answered or skipped the asked input. */
    public void markEdited() {
        inputEdited = true;
    }

    /** Draws the presenter's state on the host screen again. */
    public void refreshHost() {
        refreshUi();
    }
}
