// Stand-in for the chat engine's key-value store, which is not in the tree.
package storage;

import java.util.HashMap;
import java.util.Map;

/** Values by key, kept while the app runs; putting null removes the key. */
public class LocalStorage {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
