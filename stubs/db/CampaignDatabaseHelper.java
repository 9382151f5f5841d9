/* Stand-in for the chat engine's campaign database db.CampaignDatabaseHelper, which is not in the tree. */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the campaign database: one row per campaign, with the paths of its downloaded images, and
 * each campaign's fetch status per user.
 */
public class CampaignDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "hs__campaigns.db";

    public CampaignDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS campaigns (identifier TEXT PRIMARY KEY, json TEXT, "
                + "created_at INTEGER, expiry_time_stamp INTEGER, icon_image_file_path TEXT, "
                + "cover_image_file_path TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS campaign_sync_status (user_identifier TEXT, identifier TEXT, "
                + "status INTEGER, PRIMARY KEY (user_identifier, identifier))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS campaigns");
        db.execSQL("DROP TABLE IF EXISTS campaign_sync_status");
        onCreate(db);
    }
}
