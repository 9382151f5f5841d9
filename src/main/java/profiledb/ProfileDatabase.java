/*
 * Opens the profiles SQLite database at the schema version the config asks for, creating the
 * profiles table on first open and rebuilding it empty on an upgrade.
 */
package profiledb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the profiles database: one row per signed-in chat profile.
 */
public class ProfileDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "profiles.db";
    public static final int CURRENT_VERSION = 1;

    public ProfileDatabase(Context context, ProfileDatabaseConfig config, int flags) {
        // A config version above 0 is used as given, and 0 or a negative one falls back to
        // CURRENT_VERSION, so ProfileDatabaseConfig(0) opens at version 1.
        super(context, DATABASE_NAME, null, config.version > 0 ? config.version : CURRENT_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS profiles (_id INTEGER PRIMARY KEY AUTOINCREMENT, IDENTIFIER TEXT, "
                + "profile_id TEXT, name TEXT, email TEXT, salt TEXT, uid TEXT, did TEXT, push_token_sync INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no rows: the table is dropped and recreated with the current columns,
        // so stored profiles are lost.
        db.execSQL("DROP TABLE IF EXISTS profiles");
        onCreate(db);
    }
}
