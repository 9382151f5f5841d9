/* Stand-in for the chat engine's sync.ConversationStoreProvider, which is not in the tree. */
package sync;

/** The campaigns' part as the install step registers it, one for the SDK. */
public final class ConversationStoreProvider {
    public static final ConversationStoreProvider INSTANCE = new ConversationStoreProvider();

    private ConversationStoreProvider() {
    }
}
