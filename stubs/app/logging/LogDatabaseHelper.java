/* Stand-in for the chat engine's log database app.logging.LogDatabaseHelper, which is not in the tree. */
package app.logging;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the named log database with its LOG_MESSAGES table (one column per text of a message). */
public class LogDatabaseHelper extends SQLiteOpenHelper {

    public LogDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS LOG_MESSAGES (FIRST TEXT, SECOND TEXT, THIRD TEXT, "
                + "FOURTH TEXT, FIFTH TEXT, SIXTH TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS LOG_MESSAGES");
        onCreate(db);
    }
}
