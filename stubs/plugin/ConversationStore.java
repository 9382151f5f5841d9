/* Stand-in for the chat engine's campaign user plugin.ConversationStore, which is not in the tree. */
package plugin;

/**
 * A campaign user: id is the app's user id (null for the anonymous user), identifier the key under
 * which the user's campaign data is stored.
 */
public class ConversationStore {
    public final String id;
    public final String identifier;

    public ConversationStore(String id, String identifier) {
        this.id = id;
        this.identifier = identifier;
    }
}
