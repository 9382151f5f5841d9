/* Stand-in for the chat engine's log and database helper support.SupportUtils, which is not in the tree. */
package support;

import android.database.sqlite.SQLiteDatabase;

import app.time2.CredentialStore;

/** Log lines and a row check, as the campaign stores use them. */
public final class SupportUtils {
    private SupportUtils() {
    }

    public static void log(String tag, String message, Throwable throwable, Object[] extras) {
        CredentialStore.log(tag, message, throwable, extras);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        CredentialStore.logError(tag, message, throwable);
    }

    public static boolean rowExists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        return CredentialStore.rowExists(database, table, selection, selectionArgs);
    }
}
