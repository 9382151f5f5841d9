/*
 * Keeps the chat's conversations and messages in two in-memory maps keyed by Long id. Every change
 * runs under the lock of the ConversationStorage instance, which both its synchronized methods and
 * the inner Dao take. Rows inserted without an id draw one from a single counter in dao, reads
 * filter conversations by user, and Dao's update methods put rows back under the ids they already
 * carry.
 */
package database;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import conversation.Conversation;
import results.CrashlyticsController;

/**
 * The chat's stored conversations and messages, kept in memory: the store the conversation inbox
 * merges server refreshes into. Rows get a local id when they are inserted.
 */
public class ConversationStorage {
    public final Dao dao = new Dao();

    public synchronized void insertConversations(List<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            // Only rows without an id get one: nextId 1 gives this row 1 and leaves 2. A row that
            // already has an id overwrites the stored one and keeps its first place in the
            // LinkedHashMap.
            if (conversation.localId == null) {
                conversation.localId = dao.nextId++;
            }
            dao.conversations.put(conversation.localId, conversation);
        }
    }

    /** The stored conversations of one user. */
    public synchronized ReadResult readConversations(Long userLocalId) {
        List<Conversation> found = new ArrayList<>();
        for (Conversation conversation : dao.conversations.values()) {
            // Objects.equals lets a null userLocalId match conversations whose userLocalId is
            // null.
            if (Objects.equals(conversation.userLocalId, userLocalId)) {
                found.add(conversation);
            }
        }
        return new ReadResult(found);
    }

    /** A read's rows. */
    public static class ReadResult {
        public final List<Conversation> result;

        public ReadResult(List<Conversation> result) {
            this.result = result;
        }
    }

    /** The rows by local id. */
    public class Dao {
        public final Map<Long, Conversation> conversations = new LinkedHashMap<>();
        public final Map<Long, MessageDM> messages = new LinkedHashMap<>();
        /**
         * One counter serves conversations and messages, so the ids it hands out never repeat
         * across the two maps.
         */
        public long nextId = 1;

        public void updateConversations(List<Conversation> updated) {
            // Takes the outer instance's lock, the same one as insertConversations and
            // readConversations; rows without an id are skipped, not inserted.
            synchronized (ConversationStorage.this) {
                for (Conversation conversation : updated) {
                    if (conversation.localId != null) {
                        conversations.put(conversation.localId, conversation);
                    }
                }
            }
        }

        public CrashlyticsController insertMessages(List<MessageDM> inserted) {
            List<Long> ids = new ArrayList<>();
            synchronized (ConversationStorage.this) {
                for (MessageDM message : inserted) {
                    long id = nextId++;
                    messages.put(id, message);
                    ids.add(id);
                }
            }
            return new CrashlyticsController(ids);
        }

        public void updateMessages(List<MessageDM> updated) {
            synchronized (ConversationStorage.this) {
                for (MessageDM message : updated) {
                    if (message.h != null) {
                        messages.put(message.h, message);
                    }
                }
            }
        }
    }
}
