/* Stand-in for the chat engine's campaigns controller app.session.AppConfig, which is not in the tree. */
package app.session;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import android.content.Context;

import app.time2.CredentialStore;

import campaignstore.CampaignDbHelper;
import campaignstore.SyncStatusDbStore;

import common.AuthClient;

import contracts.CampaignController;

/**
 * The campaigns' parts for the current campaign user: the campaign store, the per-user sync status
 * store, the user and the analytics events. Keeps the campaigns whose images failed to download.
 */
public class AppConfig implements CampaignController {
    public final AuthClient campaignStore;
    public final SyncStatusDbStore syncStorage;
    public final UserData userSource;
    public final UserData userManager;
    public final AnalyticsEventController analyticsEventController = new AnalyticsEventController();
    public final Set<String> failedImageDownloads = Collections.synchronizedSet(new LinkedHashSet<>());

    public AppConfig(Context context, UserData user) {
        CampaignDbHelper dbHelper = new CampaignDbHelper(context);
        this.campaignStore = new AuthClient(dbHelper);
        this.syncStorage = new SyncStatusDbStore(dbHelper);
        this.userSource = user;
        this.userManager = user;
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
