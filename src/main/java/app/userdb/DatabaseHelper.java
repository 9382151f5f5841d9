package app.userdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.migration2.MigrationInfo;

import com.helpshift.migration.MigrationState;

/**
 * The chat's user database, as far as the profile migration reads it: the profiles of the
 * earlier SDK, each with the ids it was known by and how far its migration got.
 */
public class DatabaseHelper {
    public final SQLiteOpenHelper helper;

    public DatabaseHelper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** The profile at the cursor's row of legacy_profile_table. */
    public MigrationInfo readMigrationInfo(Cursor cursor) {
        return new MigrationInfo(
                cursor.getString(cursor.getColumnIndex("device_id")),
                cursor.getString(cursor.getColumnIndex("identifier")),
                cursor.getString(cursor.getColumnIndex("session_id")),
                cursor.getString(cursor.getColumnIndex("app_id")),
                MigrationState.values()[cursor.getInt(cursor.getColumnIndex("migration_state"))]);
    }
}
