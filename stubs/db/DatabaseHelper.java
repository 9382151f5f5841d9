/* Stand-in for the chat engine's user database db.DatabaseHelper; the same as app.userdb.DatabaseHelper, with its open helper under the name openHelper. */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The chat's user database: the earlier SDK's profiles and analytics event ids. */
public class DatabaseHelper extends app.userdb.DatabaseHelper {
    public final SQLiteOpenHelper openHelper;

    public DatabaseHelper(SQLiteOpenHelper openHelper) {
        super(openHelper);
        this.openHelper = openHelper;
    }

    /** Opens the user database file with its legacy tables. */
    public static class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context) {
            super(context, "__hs__db_profiles", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS legacy_profile_table (identifier TEXT PRIMARY KEY, "
                    + "device_id TEXT, session_id TEXT, app_id TEXT, migration_state INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS legacy_analytics_event_id_table (identifier TEXT PRIMARY KEY, "
                    + "analytics_event_id TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS legacy_profile_table");
            db.execSQL("DROP TABLE IF EXISTS legacy_analytics_event_id_table");
            onCreate(db);
        }
    }
}
