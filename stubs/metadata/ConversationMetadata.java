// Stand-in for the chat engine's stored metadata of the conversation screen (fallback and header images), which is not in the tree.
package metadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat's metadata as its config fetch stores it: the addresses of the agent, bot and header
 * images, and the local paths of those already fetched (in config.ConversationMetadata's store,
 * the same metadata under the name the analytics and the chat list use).
 */
public class ConversationMetadata extends config.ConversationMetadata {

    /** Values by key; a key not set reads as the given default. */
    public static class Store {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public String getString(String key, String defaultValue) {
            String value = values.get(key);
            return value != null ? value : defaultValue;
        }

        public void putString(String key, String value) {
            values.put(key, value);
        }

        /** Keeps the value as text (a time as its number). */
        public void set(String key, Object value) {
            values.put(key, String.valueOf(value));
        }
    }

    /** Whether the metadata has been fetched (anything is stored). */
    public boolean isAvailable() {
        return !store.values.isEmpty();
    }

    public String getAgentFallbackImageUrl() {
        return store.getString("agentFallbackImageUrl", "");
    }

    public String getBotFallbackImageUrl() {
        return store.getString("botFallbackImageUrl", "");
    }

    public String getHeaderImageUrl() {
        return store.getString("headerImageUrl", "");
    }

    public String getHeaderImageLocalPath() {
        return store.getString("headerImageLocalPath", "");
    }
}
