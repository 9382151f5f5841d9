package app.offline2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the offline request store: the helper and the database that OfflineDbOpener opens and
 * OfflineDbClearer empties. reset() drops both, so the next opener starts afresh.
 */
public class OfflineDbHolder {

    public final Context context;

    public OfflineDbHelper helper;

    public SQLiteDatabase database;

    public OfflineDbHolder(Context context) {
        this.context = context;
    }

    public void reset() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
    }
}
