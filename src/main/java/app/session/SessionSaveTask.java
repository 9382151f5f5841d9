/*
 * Saves the context's session to the sessions table: the task first places a new Session in the
 * shared SessionContext, then, holding the database helper's lock, updates the row with a matching
 * identifier or inserts one if none exists. Failures are logged, not rethrown.
 */
package app.session;

import android.database.sqlite.SQLiteDatabase;

import session.Session;
import sessiondb.DatabaseHelper;
import app.storage.dao.StorageAdapter;
import app.time2.CredentialStore;

import java.util.Objects;

public class SessionSaveTask implements Runnable {

    public final SessionContext context;

    /**
     * Keeps only the second argument; the first is not stored.
     */
    public SessionSaveTask(SessionContext context, SessionContext sessionContext) {
        this.context=sessionContext;

    }

    @Override
    public void run() {
        context.session= new Session();
        StorageAdapter sessionStorageAdapter = context.storageAdapter;
        Session session = context.session;

        Objects.requireNonNull(sessionStorageAdapter);
        if (session != null) {
            // Locking on the shared helper keeps the existence check and the write together, so
            // another task using the same helper cannot add the row in between and cause a double
            // insert.
            synchronized ((DatabaseHelper) sessionStorageAdapter.target) {
                try {
                    String selection = "identifier=?";
                    String[] selectionArgs = new String[]{session.identifier};
                    SQLiteDatabase database = ((DatabaseHelper) sessionStorageAdapter.target).getWritableDatabase();
                    if (CredentialStore.rowExists(database, "sessions", selection, selectionArgs)) {
                        database.update("sessions", sessionStorageAdapter.toContentValues(session), selection, selectionArgs);
                    } else {
                        database.insert("sessions", null, sessionStorageAdapter.toContentValues(session));
                    }
                } catch (Exception e) {
                    CredentialStore.logError("Helpshift_SessionDB", "Error storing sessions", e);
                }
            }
        }

    }
}
