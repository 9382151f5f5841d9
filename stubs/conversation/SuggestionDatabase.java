// Stand-in for the chat engine's conversation database, which is not in the tree.
package conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import faq.Faq;
import storage.FaqDatabase;

/** The conversation database as far as FAQ suggestions go: the "faq_suggestions" table; writers lock on this object. */
public class SuggestionDatabase {
    public final SQLiteOpenHelper dbHelper;

    public SuggestionDatabase(Context context) {
        this.dbHelper = new SQLiteOpenHelper(context, "support_conversations.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE faq_suggestions (question_id TEXT, publish_id TEXT, language TEXT,"
                        + " section_id TEXT, title TEXT, body TEXT, version INTEGER, enabled INTEGER, tags TEXT, keywords TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The suggested FAQ as a row: the same columns as a stored FAQ. */
    public static ContentValues toContentValues(Faq faq) {
        return FaqDatabase.toContentValues(faq);
    }

    /** Whether the table has a row that matches. */
    public boolean exists(SQLiteDatabase database, String table, String selection, String[] selectionArgs) {
        return DatabaseUtils.queryNumEntries(database, table, selection, selectionArgs) > 0;
    }
}
