/*
 * Closes and persists the context's current session. If no end time is set, one is derived from
 * elapsed real time. The start time, end time and durations are then written to the existing
 * sessions row under the database helper's lock. Afterwards the session is detached from the
 * shared SessionContext and a session data-type flag is recorded in its store, even when the write
 * failed, since database errors are only logged.
 */
package app.session;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import session.Session;
import sessiondb.DatabaseHelper;
import app.storage.dao.StorageAdapter;
import app.time2.CredentialStore;

import java.io.IOException;
import java.util.Objects;

public class SessionUpdateTask implements Runnable {

    public final SessionContext context;

    /**
     * Keeps only the second argument; the first is not stored.
     */
    public SessionUpdateTask(SessionContext context, SessionContext sessionContext) {
        this.context=sessionContext;

    }

    @Override
    public void run() {
        Session session = this.context.session;
        if (session != null) {
            long currentEndTime = session.endTime;
            // Close the session if no end time has been recorded yet
            if (currentEndTime == 0) {
                // Adds the real time since the session was resumed to the start time, e.g.
                // startTime 1000, resumeRealtime 5000 and elapsedRealtime 8000 give endTime 4000.
                session.endTime = (SystemClock.elapsedRealtime() - session.resumeRealtime) + session.startTime;
            }
            StorageAdapter sessionStorageAdapter = this.context.storageAdapter;
            Session session2 = this.context.session;

            Objects.requireNonNull(sessionStorageAdapter);
            if (session2 != null) {
                synchronized ((DatabaseHelper) sessionStorageAdapter.target) {
                    try {
                        String selection = "identifier=?";
                        String[] selectionArgs = new String[]{session2.identifier};
                        SQLiteDatabase database = ((DatabaseHelper) sessionStorageAdapter.target).getWritableDatabase();
                        // Only an existing row is changed; if no row has this identifier, nothing
                        // is inserted.
                        if (CredentialStore.rowExists(database, "sessions", selection, selectionArgs)) {
                            ContentValues values = new ContentValues();
                            values.put("start_time", session2.startTime);
                            long savedEndTime = session2.endTime;
                            // Negative end times are stored as 0.
                            if (savedEndTime <= 0) {
                                savedEndTime = 0;
                            }
                            values.put("end_time", savedEndTime);
                            try {
                                values.put("durations", com.helpshift.util.a_2.x(session2.durations));
                            } catch (IOException e) {
                                // A serialization failure stores an empty string rather than
                                // skipping the whole update.
                                values.put("durations", "");
                            }
                            database.update("sessions", values, selection, selectionArgs);
                        }
                    } catch (Exception e2) {
                        CredentialStore.logError("Helpshift_SessionDB", "Error updating session", e2);
                    }
                }
            }
            SessionContext sessionContext = this.context;
            sessionContext.session = null;
            sessionContext.store.put("data_type_session", 1);
        }

    }
}
