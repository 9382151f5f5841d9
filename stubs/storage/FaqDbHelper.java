// Stand-in for the chat engine's FAQ database file, which is not in the tree.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The FAQ database: the "faqs" and "sections" tables. */
public class FaqDbHelper extends SQLiteOpenHelper {
    public FaqDbHelper(Context context) {
        super(context, "support_faqs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE faqs (question_id TEXT, publish_id TEXT, language TEXT, section_id TEXT, title TEXT,"
                + " body TEXT, version INTEGER, enabled INTEGER, tags TEXT, keywords TEXT)");
        db.execSQL("CREATE TABLE sections (publish_id TEXT, section_id TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
