/* Stand-in for the chat engine's campaign fetch status store campaignstore.SyncStatusDbStore, which is not in the tree. */
package campaignstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import concurrency.ExecutorHolder;

/**
 * Each campaign's fetch status per user (table campaign_sync_status); writes run on executor.
 */
public class SyncStatusDbStore {
    public static final int FETCHING = 1;
    public static final int FETCHED = 2;
    public static final int FETCH_FAILED = 3;

    public final CampaignDbHelper dbHelper;
    public final ExecutorHolder executor = new ExecutorHolder();

    public SyncStatusDbStore(CampaignDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public void setStatus(String userIdentifier, String campaignId, int status) {
        synchronized (dbHelper) {
            try {
                ContentValues values = new ContentValues();
                values.put("user_identifier", userIdentifier);
                values.put("identifier", campaignId);
                values.put("status", status);
                dbHelper.getWritableDatabase().insertWithOnConflict("campaign_sync_status", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception e) {
                app.time2.CredentialStore.logError("Helpshift_SyncStatusDB", "Exception in setting sync status", e);
            }
        }
    }

    /** The status, or 0 when none is stored. */
    public int getStatus(String userIdentifier, String campaignId) {
        synchronized (dbHelper) {
            try (Cursor cursor = dbHelper.getReadableDatabase().query("campaign_sync_status", new String[]{"status"},
                    "user_identifier = ? AND identifier = ?", new String[]{userIdentifier, campaignId}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } catch (Exception e) {
                app.time2.CredentialStore.logError("Helpshift_SyncStatusDB", "Exception in reading sync status", e);
                return 0;
            }
        }
    }
}
