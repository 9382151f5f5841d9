package sessiondb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the sessions database. The column order is the one that readers index by position:
 * identifier, device_identifier, user_identifier, start_time, end_time, durations, sync_status, extras.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "sessions.db";
    public static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS sessions (identifier TEXT PRIMARY KEY, device_identifier TEXT, "
                + "user_identifier TEXT, start_time INTEGER, end_time INTEGER, durations BLOB, "
                + "sync_status INTEGER, extras TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS sessions");
        onCreate(db);
    }
}
