package tracking.lifecycle;

import java.util.ArrayList;
import java.util.List;

import account.AnalyticsSendRequest;
import conversation.Conversation;
import database.ConversationStorage;
import session.ConversationSession;
import x7.ChecksumProvider;
import x7.DownloaderProvider;

/**
 * The chat's conversations of the active user: initialize reads the user's stored conversations
 * into conversationCache, each conversation once.
 */
public class ActiveConversationController {
    public final ChecksumProvider platform;
    public final ConversationSession session;
    public final AnalyticsSendRequest user;
    public final ConversationStorage conversationDao;
    public final List<Conversation> conversationCache = new ArrayList<>();
    /** True once the controller was paused (the chat left the screen). */
    public boolean paused;

    public ActiveConversationController(ChecksumProvider platform, ConversationSession session, AnalyticsSendRequest user) {
        this.platform = platform;
        this.session = session;
        this.user = user;
        this.conversationDao = ((DownloaderProvider) platform).getStorage();
    }

    /**
     * Adds the stored conversations of the user that are not cached yet, stamped with the user's
     * local id.
     */
    public synchronized void initialize() {
        for (Conversation conversation : conversationDao.readConversations(user.localId).result) {
            conversation.userLocalId = user.localId;
            if (!conversationCache.contains(conversation)) {
                conversationCache.add(conversation);
            }
        }
    }

    /**
     * Marks the controller paused.
     */
    public synchronized void pause() {
        paused = true;
    }

    /** The text the FAQ suggestions of a new conversation are looked up for, and the page of them asked for. */
    public String suggestionQuery;
    public int suggestionPage;

    public synchronized void updateSuggestions(String query, int page) {
        suggestionQuery = query;
        suggestionPage = page;
    }
}
