/* Stand-in for the chat engine's device session state app.session.SessionState, which is not in the tree. */
package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's properties sent with campaign data (such as "pt" the platform, "dp" the SDK type)
 * and storage, where a data type is marked (1) when it has changed and waits to be synced.
 */
public class SessionState {

    /** Device properties by key. */
    public static class Properties {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public void putString(String key, String value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }

        public String getString(String key) {
            return values.get(key);
        }
    }

    public final Properties properties = new Properties();
    public final Map<String, Object> storage = new ConcurrentHashMap<>();
}
