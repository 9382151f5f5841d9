// Stand-in for the chat engine's conversation data access, which is not in the tree.
package platform;

import conversation.SuggestionDatabase;

/** Reaches the conversation database. */
public class ConversationDao {
    public final SuggestionDatabase database;

    public ConversationDao(SuggestionDatabase database) {
        this.database = database;
    }
}
