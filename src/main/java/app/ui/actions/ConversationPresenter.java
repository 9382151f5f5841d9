package app.ui.actions;

import conversation.ConversationHost;
import conversation.ConversationManager;
import events.ToggleState;
import app.support.ConversationScreen;
import session.ConversationSession;
import x7.ChecksumProvider;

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

    /** The presenter as the issue tasks reach it. */
    public final ConversationPresenter controller = this;
    /** On while the user may answer the conversation on screen. */
    public final ReplyState replyState = new ReplyState();
    /** The device side that the screen's messages and images are attached to, once the screen has it. */
    public ChecksumProvider checksumProvider;
    /** The options of the message the picker is shown for. */
    public final OptionsController optionsHolder;

    public ConversationPresenter(ConversationSession session, ConversationHost host) {
        this.session = session;
        this.domain = session;
        this.host = host;
        this.renderer = host;
        this.conversationManager = new ConversationManager(session);
        this.loader = conversationManager;
        this.conversationProvider = conversationManager;
        this.conversations = conversationManager;
        this.optionsHolder = new OptionsController(session);
        this.optionsHolder.view = this;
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

    /** The wait for the pre-issue is over: the loading state is cleared and drawn. */
    public void onPreIssueCreated() {
        loadingState.setValue(false);
        refreshUi();
    }

    /** Draws all messages of the screen's list again. */
    public void refreshMessages() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).refreshList();
        }
    }

    /** Draws the screen again for a conversation that has become an issue: its state and footer. */
    public void updateIssueView() {
        refreshUi();
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).updateFooter();
        }
    }

    /** A conversation has started with the messages just added: they are shown from the top of the list. */
    public void onConversationStarted() {
        refreshMessages();
    }

    /** Messages were added to the feed: the list is drawn again and scrolled to the newest. */
    public void onMessagesAdded() {
        refreshMessages();
        scrollToBottom();
    }

    /** Scrolls the screen's list to its last message. */
    public void scrollToBottom() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).scrollToBottom();
        }
    }

    /** Whether the user may answer; setting it turns the screen's input on or off. */
    public class ReplyState extends ToggleState {
        public void setEnabled(boolean enabled) {
            setValue(enabled);
            updateInputState(enabled);
        }
    }
}
