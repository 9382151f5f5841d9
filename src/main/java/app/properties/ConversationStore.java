package app.properties;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat's property database: one table of key, value, type and sync status per identifier.
 */
public class ConversationStore extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "__hs__db_properties";
    public static final int VERSION = 1;

    public ConversationStore(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The table of one identifier; the identifier is escaped by the caller. */
    public String tableNameFor(String escapedIdentifier) {
        return "'" + escapedIdentifier + "_properties'";
    }

    public void createPropertyTable(SQLiteDatabase db, String escapedIdentifier) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableNameFor(escapedIdentifier)
                + " (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL, type TEXT NOT NULL, sync_status INTEGER, extras TEXT)");
    }
}
