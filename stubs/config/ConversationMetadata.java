// Stand-in for the chat engine's conversation metadata (the keys its avatar images are kept under), which is not in the tree.
package config;

/** The keys the avatar images of the bot, agents and the support team are shown under. */
public class ConversationMetadata {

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
