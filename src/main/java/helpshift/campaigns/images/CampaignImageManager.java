/*
 * Downloads campaign content as sync and detail events arrive. For each synced campaign it records
 * a fetching status, downloads the creative JSON, then stores the parsed campaign and marks it
 * fetched, or marks the fetch failed. For each campaign detail it downloads the icon image and
 * saves its file path into the campaigns table. Image downloads are limited per retry key by a
 * count map that is loaded from and written back to a key-value store, guarded by the manager's
 * lock because CoverImageDownloadCallback uses the same methods. All downloads share one
 * five-thread pool, and every callback reaches the stores by casting the controller to AppConfig.
 */
package helpshift.campaigns.images;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.session.AppConfig;
import app.session.AppSession;

import campaignstore.CampaignDbHelper;
import campaignstore.MarkFetchFailedTask;
import campaignstore.MarkFetchedTask;
import campaignstore.MarkFetchingTask;
import campaignstore.StorageProvider;
import campaignstore.SyncStatusDbStore;

import com.helpshift.android.commons.downloader.contracts.DownloadDirType;
import com.helpshift.campaigns.models.AnalyticsEvent;
import com.helpshift.campaigns.models.CampaignSyncModel;
import com.helpshift.campaigns.models.a_2;

import common.AuthClient;

import concurrency.ExecutorHolder;

import contracts.CampaignController;
import contracts.CampaignStoreListener;
import contracts.CampaignSyncListener;

import downloadapi.DownloadCallback;
import downloadapi.DownloadRequest;

import downloader.DownloadConfig;
import downloader.DownloadManager;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kvstore.KeyValueStore;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PaintFactory;

import sdkconfig.ConfigStore;

import support.SupportUtils;

import threading.NamedThreadFactory;

import util.AppContextHolder;
import util.FeatureToggleSource;
import util.FileUtils;

public class CampaignImageManager implements CampaignSyncListener, CampaignStoreListener {

    public CampaignController controller;
    /**
     * Maps a retry key to its attempt count; changed only by the synchronized retry methods, each
     * of which persists the whole map.
     */
    public HashMap<String, Integer> retryCounts;
    /**
     * Wrapper over the shared key-value store; retryCounts is written through its store field, and
     * it is also handed to the download manager.
     */
    public PaintFactory keyValueStorage;

    /**
     * Used for the campaign detail download: not cached and not written to a file, and its
     * callback parses response.toString() as JSON.
     */
    public final DownloadConfig internalOnlyOptions;
    /**
     * Used for icon downloads: cached and written to a file under IMAGE_DIR, and the callback
     * treats response as the saved file path.
     */
    public final DownloadConfig externalOrInternalOptions;
    public final DownloadManager downloader;

    /**
     * Built once at class load from the application context's package name, so that context must
     * be set before this class is first used; e.g. package p gives "p/helpshift/images/".
     */
    public static final String IMAGE_DIR = AppContextHolder.context.getPackageName() + "/helpshift/images/";
    /**
     * The limit canRetry checks against; markRetriesExhausted jumps straight to it.
     */
    private static final int MAX_RETRY_COUNT = 5;
    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    public CampaignImageManager(CampaignController controller) {
        this.controller = controller;
        KeyValueStore keyValueStore = StorageProvider.Holder.instance.keyValueStore;
        keyValueStorage = new PaintFactory(keyValueStore);
        // The stored map is cast unchecked; when nothing is stored yet, retry counting starts from
        // an empty map.
        retryCounts = (HashMap<String, Integer>) keyValueStore.get("hs__campaigns_icon_image_retry_counts");
        if (retryCounts == null) {
            retryCounts = new HashMap<>();
        }
        int maxThreadPoolSize = 5;
        int keepAliveTimeout = 1;
        ThreadFactory threadFactory = new NamedThreadFactory("cm-dwnld");
        BlockingQueue<Runnable> taskWorkQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 5 and the queue is unbounded, so at most five downloads
        // run at once and the rest wait; the keep-alive only affects threads above the core size,
        // which never exist here.
        ThreadPoolExecutor executorService =
                new ThreadPoolExecutor(maxThreadPoolSize, maxThreadPoolSize, keepAliveTimeout, TIMEOUT_UNIT, taskWorkQueue, threadFactory);
        downloader = new DownloadManager(AppContextHolder.context, keyValueStorage, executorService);
        DownloadConfig options = new DownloadConfig();
        options.useCache = false;
        options.writeToFile = false;
        options.noMedia = false;
        options.directoryPath = CampaignImageManager.IMAGE_DIR;
        options.dirType = DownloadDirType.INTERNAL_ONLY;
        internalOnlyOptions = options;
        options = new DownloadConfig();
        options.useCache = true;
        options.writeToFile = true;
        options.noMedia = true;
        options.directoryPath = CampaignImageManager.IMAGE_DIR;
        options.dirType = DownloadDirType.EXTERNAL_OR_INTERNAL;
        externalOrInternalOptions = options;
    }

    @Override
    public void onIconImageUpdated(String campaignId) {
    }

    @Override
    public void onCampaignRead(String campaignId) {
    }

    @Override
    public void onCampaignSeen(String campaignId) {
    }

    @Override
    public void onCoverImageUpdated(String campaignId) {
    }

    @Override
    public void onCampaignDeleted(String campaignId) {

    }

    @Override
    public void onCampaignAdded(String campaignId) {
    }

    @Override
    public void onSyncModelReceived(CampaignSyncModel syncModel) {
        downloadCampaignAssets(syncModel);
    }

    @Override
    public void onCampaignDetailReceived(a_2 campaignDetail) {
        // A null setting counts as not disabled, so icons download unless the flag is explicitly
        // true.
        Boolean iconImagesFromServer = ConfigStore.Holder.instance.settings.iconImageDownloadDisabled;
        if ((iconImagesFromServer == null) || !iconImagesFromServer) {
            downloadIcon(campaignDetail.c, campaignDetail.h);
        }
    }

    /**
     * A key seen for the first time is stored with 0 and allowed; otherwise it is allowed while
     * its count is below 5, e.g. 4 passes and 5 is refused.
     */
    public final synchronized boolean canRetry(String retryKey) {
        Integer currentCount = retryCounts.get(retryKey);
        if (currentCount == null) {
            retryCounts.put(retryKey, 0);
            keyValueStorage.store.set("hs__campaigns_icon_image_retry_counts", retryCounts);
            return true;
        }
        return currentCount < MAX_RETRY_COUNT;
    }

    /**
     * Absent keys and counts of 0 are left alone, so this never creates an entry or goes negative.
     */
    public synchronized void decrementRetry(String retryKey) {
        Integer currentCount = retryCounts.get(retryKey);
        if (currentCount != null && currentCount > 0) {
            retryCounts.put(retryKey, currentCount - 1);
            keyValueStorage.store.set("hs__campaigns_icon_image_retry_counts", retryCounts);
        }
    }

    /**
     * Sets the count to the limit so canRetry refuses this key from now on, whatever its count
     * was.
     */
    public synchronized void markRetriesExhausted(String retryKey) {
        retryCounts.put(retryKey, MAX_RETRY_COUNT);
        keyValueStorage.store.set("hs__campaigns_icon_image_retry_counts", retryCounts);
    }

    /**
     * A missing key starts at 1, and the whole map is persisted after the change.
     */
    public final synchronized void incrementRetry(String retryKey) {
        Integer currentCount = retryCounts.get(retryKey);
        if (currentCount == null) {
            retryCounts.put(retryKey, 1);
        } else {
            retryCounts.put(retryKey, ++currentCount);
        }
        keyValueStorage.store.set("hs__campaigns_icon_image_retry_counts", retryCounts);
    }

    /**
     * The status updates are submitted to the sync store's executor and waited for, so each status
     * is written before the next step runs.
     */
    public void downloadCampaignAssets(CampaignSyncModel syncModel) {
        DownloadCallback fetchDetailCallback = new DownloadCallback() {
            @Override
            public void onComplete(boolean success, String requestUrl, Object response, int responseCode, String responseMessage) {
                if (success) {
                    AppConfig appConfig = (AppConfig) controller;
                    try {
                        // A JSONException here skips marking fetched, storing and the analytics
                        // event; it is only logged.
                        JSONObject campaignJson = new JSONObject(response.toString());
                        a_2 campaignDetail = new a_2(syncModel.campaignId, campaignJson,
                                syncModel.timeStamp, syncModel.expiryTimeStamp);
                        SyncStatusDbStore syncStatusStore = appConfig.syncStorage;
                        ExecutorHolder executorHolder = syncStatusStore.executor;
                        MarkFetchedTask task = new MarkFetchedTask(syncStatusStore,
                                appConfig.userSource.activeUser.identifier, syncModel.campaignId);
                        // Waits for the fetched mark before storing the campaign, so the status is
                        // written first.
                        executorHolder.waitFor(executorHolder.executorService.submit(task));
                        appConfig.campaignStore.storeCampaign(campaignDetail);
                        AppSession.Holder.instance.analytics.record(AnalyticsEvent.a_2.b, syncModel.campaignId, Boolean.FALSE);
                    } catch (JSONException e) {
                        SupportUtils.log("Helpshift_ISControl", "Exception while parsing json string of campaign detail object",
                                e, null);
                    }
                } else {
                    AppConfig appConfig = (AppConfig) controller;
                    SupportUtils.log("Helpshift_ISControl", "Campaign download failed : " + syncModel.campaignId, null, null);
                    SyncStatusDbStore syncStatusStore = appConfig.syncStorage;
                    ExecutorHolder executorHolder = syncStatusStore.executor;
                    MarkFetchFailedTask task = new MarkFetchFailedTask(syncStatusStore,
                            appConfig.userSource.activeUser.identifier, syncModel.campaignId);
                    // Failure marks the campaign's fetch as failed for the active user; no new
                    // attempt is started here.
                    executorHolder.waitFor(executorHolder.executorService.submit(task));
                }
            }
        };

        AppConfig appConfig = (AppConfig) controller;
        SyncStatusDbStore syncStatusStore = appConfig.syncStorage;
        ExecutorHolder executorHolder = syncStatusStore.executor;
        MarkFetchingTask task = new MarkFetchingTask(syncStatusStore,
                appConfig.userSource.activeUser.identifier, syncModel.campaignId);
        // Submitted before the download starts, and this call blocks until the status task
        // finishes.
        executorHolder.waitFor(executorHolder.executorService.submit(task));
        DownloadRequest fetchDetailRequest = new DownloadRequest(syncModel.creativeUrl, false, null, null);
        downloader.startDownload(fetchDetailRequest, internalOnlyOptions, null, null, fetchDetailCallback);
    }

    public void downloadIcon(final String imageUrl, final String campaignId) {
        // Nothing happens when the URL's retries are used up; the controller is not told of a
        // failure in that case.
        if (canRetry(imageUrl)) {
            DownloadCallback downloadCallback = new DownloadCallback() {
                @Override
                public void onComplete(boolean success, String requestUrl, Object response, int responseCode, String responseMessage) {
                    if (success) {
                        // With externalOrInternalOptions the response is the saved file path, and
                        // its extension decides whether the file is kept.
                        String filePath = response.toString();
                        String extension = FileUtils.getExtension(filePath);
                        if (FeatureToggleSource.imageExtensions.contains(extension)) {
                            SupportUtils.log("Helpshift_ISControl", "Campaign icon image download complete : " + campaignId, null, null);
                            AuthClient campaignStore = ((AppConfig) controller).campaignStore;
                            if (!TextUtils.isEmpty(campaignId)) {
                                CampaignDbHelper dbHelper = campaignStore.dbHelper;
                                // Holding the helper's lock, the icon path is written only if the
                                // campaign row exists; listeners are still told when the row is
                                // missing and are skipped only when the update threw.
                                synchronized (dbHelper) {
                                    boolean updated = true;
                                    try {
                                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                        String[] whereArgs = {campaignId};
                                        if (SupportUtils.rowExists(writableDatabase, "campaigns", "identifier=?", whereArgs)) {
                                            ContentValues values = new ContentValues();
                                            values.put("icon_image_file_path", filePath);
                                            writableDatabase.update("campaigns", values, "identifier=?", whereArgs);
                                        }
                                    } catch (Exception e) {
                                        SupportUtils.logError("Helpshift_CampDBStore",
                                                "Exception in updating icon image path for " + campaignId, e);
                                        updated = false;
                                    }
                                    if (updated) {
                                        // Listeners are called while the dbHelper lock is still
                                        // held.
                                        for (CampaignStoreListener listener : (ConcurrentLinkedQueue<CampaignStoreListener>) campaignStore.listeners) {
                                            listener.onIconImageUpdated(campaignId);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A file with an unaccepted extension is deleted and the URL is marked
                            // exhausted, so later detail events for it skip the download.
                            new File(filePath).delete();
                            markRetriesExhausted(imageUrl);
                            ((AppConfig) controller).onIconImageDownloadFailed(campaignId);
                        }
                    } else {
                        // A failed download takes back the count added by incrementRetry, so only
                        // completed downloads add to a URL's count.
                        decrementRetry(imageUrl);
                        ((AppConfig) controller).onIconImageDownloadFailed(campaignId);
                    }
                }
            };

            // Counted before the request starts; the callback may lower it again on failure.
            incrementRetry(imageUrl);
            DownloadRequest request = new DownloadRequest(imageUrl, false, null, null);
            downloader.startDownload(request, externalOrInternalOptions, null, null, downloadCallback);
        }
    }
}
