/* Stand-in for the chat engine's platform as the campaigns name it, plugin.AndroidPlatform, which is not in the tree. */
package plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The device platform as the campaigns read it: storage, the SDK's kept values (such as "notificationSoundId"). */
public class AndroidPlatform {

    /** Values by key; null when not kept. */
    public static class Storage {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object getValue(String key) {
            return values.get(key);
        }

        public void setValue(String key, Object value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }

    public final Storage storage = new Storage();
}
