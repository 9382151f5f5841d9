/*
 * Opens the OneOfflineStorage SQLite database at version 1, where creation reuses the upgrade path
 * to build a single offline_requests table of autoincrement ids and text requests.
 */
package app.offline2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatato.utils.QuatatoLogger;

public class OfflineDbHelper extends SQLiteOpenHelper {

    public OfflineDbHelper(Context context) {
        super(context, "OneOfflineStorage", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        QuatatoLogger.f(QuatatoLogger.d, "Create OneDB for storage offline interactions requests");
        // Table creation shares the upgrade path
        onUpgrade(db, 0, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Dropping first means any upgrade discards stored requests rather than migrating
            // them.
            db.execSQL("DROP TABLE IF EXISTS offline_requests");
            db.execSQL("CREATE TABLE offline_requests (_id INTEGER PRIMARY KEY AUTOINCREMENT, request TEXT COLLATE LOCALIZED NOT NULL DEFAULT '')");
        } catch (Exception e) {
            QuatatoLogger.c(e.getMessage());
        }
    }

}
