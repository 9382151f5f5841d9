/* Stand-in for the chat engine's campaigns controller app.session.AppConfig, which is not in the tree. */
package app.session;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import android.content.Context;

import app.time2.CredentialStore;

import campaignstore.CampaignDbHelper;
import campaignstore.SyncStatusDbStore;

import campaigns.CampaignListener;

import common.AuthClient;

import contracts.CampaignController;

import helpshift.campaigns.images.CampaignImageManager;

import sync.BaseView;
import sync.SyncManager;

/**
 * The campaigns' parts for the current campaign user: the campaign store, the per-user sync status
 * store, the user, the analytics events and the image manager, which fetches the campaigns that
 * come in. Keeps the campaigns whose images failed to download, and deletes those whose expiry time
 * has passed (notification.CampaignDeleteTask) when the campaigns' session starts.
 */
public class AppConfig implements CampaignController {
    public final AuthClient campaignStore;
    public final SyncStatusDbStore syncStorage;
    public final UserData userSource;
    public final UserData userManager;
    public final AnalyticsEventController analyticsEventController = new AnalyticsEventController();
    public final Set<String> failedImageDownloads = Collections.synchronizedSet(new LinkedHashSet<>());
    public final CampaignImageManager imageManager;

    @SuppressWarnings("unchecked")
    public AppConfig(Context context, UserData user) {
        CampaignDbHelper dbHelper = new CampaignDbHelper(context);
        this.campaignStore = new AuthClient(dbHelper);
        this.syncStorage = new SyncStatusDbStore(dbHelper);
        this.userSource = user;
        this.userManager = user;
        // The image manager fetches the campaigns that come in and the icons of those stored.
        this.imageManager = new CampaignImageManager(this);
        ((java.util.Queue<CampaignListener>) campaignStore.listeners).add(imageManager);
        ((SyncManager) BaseView.InstanceHolder.instance.syncManager).listeners.add(imageManager);
    }

    /** Deletes the stored campaigns whose expiry time (in seconds, as the push gives it) has passed. */
    public void deleteExpiredCampaigns(Context context) {
        java.util.List<String> expired = new java.util.ArrayList<>();
        synchronized (campaignStore.dbHelper) {
            try (android.database.Cursor cursor = campaignStore.dbHelper.getReadableDatabase().query("campaigns",
                    new String[]{"identifier"}, "expiry_time_stamp < ?",
                    new String[]{String.valueOf(System.currentTimeMillis() / 1000)}, null, null, null)) {
                while (cursor.moveToNext()) {
                    expired.add(cursor.getString(0));
                }
            } catch (Exception e) {
                CredentialStore.logError("Helpshift_CampDBStore", "Exception in reading expired campaigns", e);
            }
        }
        new notification.CampaignDeleteTask(campaignStore, expired, context).run();
    }

    public void onCoverImageDownloadFailed(String campaignId) {
        CredentialStore.log("Helpshift_ISControl", "Campaign cover image download failed : " + campaignId);
        failedImageDownloads.add(campaignId);
    }

    public void onIconImageDownloadFailed(String campaignId) {
        CredentialStore.log("Helpshift_ISControl", "Campaign icon image download failed : " + campaignId);
        failedImageDownloads.add(campaignId);
    }
}
