/* Stand-in for the chat engine's app session context app.session.SessionContext, which is not in the tree. */
package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.storage.dao.StorageAdapter;

import session.Session;

/**
 * The app session that is running (null between sessions), the adapter of the sessions table, and
 * store, where a data type is marked (1) when it waits to be synced.
 */
public class SessionContext {
    public volatile Session session;
    public final StorageAdapter storageAdapter;
    public final Map<String, Object> store = new ConcurrentHashMap<>();

    public SessionContext(StorageAdapter storageAdapter) {
        this.storageAdapter = storageAdapter;
    }
}
