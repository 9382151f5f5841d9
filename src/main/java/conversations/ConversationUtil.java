package conversations;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import conversation.Conversation;
import session.ConversationSession;

/**
 * Rules on chat conversations that the inbox applies when it merges a server refresh.
 */
public final class ConversationUtil {
    /** How long a resolved conversation can still be rated. */
    public static final long CSAT_EXPIRY_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private ConversationUtil() {
    }

    /** Oldest first, by creation time. */
    public static void sortConversations(List<Conversation> conversations) {
        Collections.sort(conversations, Comparator.comparingLong(conversation -> conversation.epochCreatedAtTime));
    }

    /** A closed conversation that was never rated can no longer be rated once the expiry has passed. */
    public static boolean isCsatExpired(ConversationSession platform, Conversation conversation) {
        return conversation.csatState == null && conversation.isClosed
                && System.currentTimeMillis() - conversation.lastModifiedTime > CSAT_EXPIRY_MILLIS;
    }
}
