// Stand-in for the chat engine's FAQ section store, which is not in the tree.
package storage;

import android.database.Cursor;

import faq.SectionItem;

/** The stored FAQ sections: rows of the "sections" table. */
public class SectionDatabase {
    public final FaqDbHelper dbHelper;

    public SectionDatabase(FaqDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** The section with the publish id, or null if none is stored. */
    public synchronized SectionItem getSection(String publishId) {
        try (Cursor cursor = dbHelper.getReadableDatabase().query("sections",
                new String[]{"publish_id", "title", "section_id"}, "publish_id = ?", new String[]{publishId},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new SectionItem(0, cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
    }
}
