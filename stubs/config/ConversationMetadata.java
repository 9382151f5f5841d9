// Stand-in for the chat engine's conversation metadata (the keys its avatar images are kept under), which is not in the tree.
package config;

/**
 * The keys the avatar images of the bot, agents and the support team are shown under, and store:
 * the SDK's metadata values (such as "sdkType", "pluginVersion", "runtimeVersion" and the time of
 * the last app launch event sent).
 */
public class ConversationMetadata {
    public final metadata.ConversationMetadata.Store store = new metadata.ConversationMetadata.Store();

    /** The metadata value, or null. */
    public String getString(String key) {
        return store.getString(key, null);
    }

    public String getBotAvatarKey() {
        return "avatar_bot";
    }

    public String getAgentAvatarKey() {
        return "avatar_agent";
    }

    public String getSupportAvatarKey() {
        return "avatar_support";
    }

    /** The key of the avatar of the author with this name. */
    public String getAuthorAvatarKey(String authorName) {
        return "avatar_author_" + authorName;
    }
}
