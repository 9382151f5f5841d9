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

    /** The store the values are kept in, as the analytics names it: this one. */
    public final LocalStorage store = this;

    /** The analytics payloads that could not be sent yet, by their id. */
    @SuppressWarnings("unchecked")
    public synchronized HashMap<String, HashMap<String, String>> getUnsentEvents() {
        Object events = get("unsent_analytics_events");
        return events instanceof HashMap ? new HashMap<>((HashMap<String, HashMap<String, String>>) events) : new HashMap<>();
    }

    public synchronized void removeUnsentEvent(String id) {
        HashMap<String, HashMap<String, String>> events = getUnsentEvents();
        events.remove(id);
        put("unsent_analytics_events", events.isEmpty() ? null : events);
    }
}
