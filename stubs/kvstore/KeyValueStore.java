/* Stand-in for the chat engine's key-value store kvstore.KeyValueStore, which is not in the tree. */
package kvstore;

import java.util.HashMap;
import java.util.Map;

/** Values by key, kept while the app runs; setting null removes the key. */
public class KeyValueStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
