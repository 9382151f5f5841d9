/* Stand-in for the chat engine's campaign store storage.AuthClient, which is not in the tree. */
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ConcurrentLinkedQueue;

import campaigns.CampaignListener;
import campaignstore.CampaignDbHelper;

import com.helpshift.campaigns.models.a_2;

/** The stored campaigns (table "campaigns" of dbHelper) and the listeners told of changes to them. */
public class AuthClient {
    public final CampaignDbHelper dbHelper;
    /** The campaigns.CampaignListener (or contracts.CampaignStoreListener) instances to tell. */
    @SuppressWarnings("rawtypes")
    public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue<CampaignListener>();

    public AuthClient(CampaignDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Writes the campaign's row (replacing an earlier one) and tells the store listeners; those that
     * also fetch campaigns (contracts.CampaignSyncListener) get the stored campaign's detail.
     */
    public void storeCampaign(a_2 campaign) {
        boolean stored = false;
        synchronized (dbHelper) {
            try {
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("identifier", campaign.h);
                values.put("json", campaign.json.toString());
                values.put("created_at", campaign.timeStamp);
                values.put("expiry_time_stamp", campaign.expiryTimeStamp);
                stored = database.insertWithOnConflict("campaigns", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            } catch (Exception e) {
                app.time2.CredentialStore.logError("Helpshift_CampDBStore", "Exception in storing campaign", e);
            }
        }
        if (stored) {
            for (Object listener : listeners) {
                if (listener instanceof contracts.CampaignStoreListener) {
                    ((contracts.CampaignStoreListener) listener).onCampaignAdded(campaign.h);
                }
                if (listener instanceof contracts.CampaignSyncListener) {
                    ((contracts.CampaignSyncListener) listener).onCampaignDetailReceived(campaign);
                }
            }
        }
    }
}
