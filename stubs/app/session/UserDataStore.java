/* Stand-in for the chat engine's campaign user properties app.session.UserDataStore, which is not in the tree. */
package app.session;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.helpshift.campaigns.models.PropertyValue;

/**
 * The campaign user's properties (propertyStore) and the sync marks (syncManager); computeSize is
 * the size of properties in bytes, as they are stored.
 */
public class UserDataStore {

    /** The stored properties by key. */
    public static class PropertyStore {
        public final HashMap<String, PropertyValue> properties = new HashMap<>();

        /** False when the key already holds an equal value. */
        public synchronized boolean addProperty(String key, PropertyValue value) {
            PropertyValue old = properties.get(key);
            if (old != null && old.c().equals(value.c()) && old.toString().equals(value.toString())) {
                return false;
            }
            properties.put(key, value);
            return true;
        }
    }

    /** Marks a data type (1) when it has changed and waits to be synced. */
    public static class SyncManager {
        public final Map<String, Integer> syncStates = new ConcurrentHashMap<>();

        public void updateSyncState(String dataType, int state) {
            syncStates.put(dataType, state);
        }
    }

    public final PropertyStore propertyStore = new PropertyStore();
    public final SyncManager syncManager = new SyncManager();

    /** The byte size of the keys and values (type and text of each value). */
    public int computeSize(Map<String, PropertyValue> properties) {
        HashMap<String, String[]> plain = new HashMap<>();
        synchronized (propertyStore) {
            for (Map.Entry<String, PropertyValue> entry : properties.entrySet()) {
                PropertyValue value = entry.getValue();
                plain.put(entry.getKey(), new String[]{value.c(), value.toString()});
            }
        }
        try {
            return com.helpshift.util.a_2.x((Serializable) plain).length;
        } catch (IOException e) {
            return Integer.MAX_VALUE;
        }
    }
}
