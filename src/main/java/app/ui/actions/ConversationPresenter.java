package app.ui.actions;

import conversation.ConversationHost;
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

    /** Whether the screen polls for new messages instead of being told of them. */
    public boolean shouldPoll;
    /** Set while status updates must not be shown. */
    public boolean updatesSuppressed;
    /** Set while a status refresh is queued and has not run yet. */
    public boolean statusRefreshPending;
    /** Whether the input answers a message (true) or starts a new one. */
    public boolean replyMode;

    public ConversationPresenter(ConversationSession session, ConversationHost host) {
        this.session = session;
        this.domain = session;
        this.host = host;
        this.renderer = host;
    }
}
