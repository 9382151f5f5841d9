/*
 * Handles the end of a campaign cover image download. A file with an accepted extension is shrunk
 * in place when it is large, its path is saved in the campaign's row, and store listeners are
 * told. Otherwise the manager's retry count for retryKey is changed and the controller is told the
 * download failed. It reaches the campaign store through the manager's controller, cast to
 * AppConfig, and changes counts only through the manager's synchronized retry methods.
 */
package helpshift.campaigns.images;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.session.AppConfig;

import campaignstore.CampaignDbHelper;

import common.AuthClient;

import contracts.CampaignStoreListener;

import downloadapi.DownloadCallback;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import support.SupportUtils;

import util.FeatureToggleSource;
import util.FileUtils;

public class CoverImageDownloadCallback implements DownloadCallback {

    public final CampaignImageManager manager;
    public final String campaignId;
    /**
     * Key into the manager's retry counts; a bad file exhausts it and a failed download lowers it
     * by one.
     */
    public final String retryKey;

    public CoverImageDownloadCallback(CampaignImageManager manager,
                                      String campaignId, String retryKey) {
        this.manager = manager;
        this.campaignId = campaignId;
        this.retryKey = retryKey;
    }

    @Override
    public void onComplete(boolean success, String requestUrl, Object response, int responseCode, String responseMessage) {
        if (success) {
            String filePath = response.toString();
            String extension = FileUtils.getExtension(filePath);
            if (FeatureToggleSource.imageExtensions.contains(extension)) {
                String imagePath = response.toString();
                if (!TextUtils.isEmpty(imagePath)) {
                    // Downsample large cover images and write the smaller bitmap back to the same file.
                    File file = new File(imagePath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without loading pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    float width = options.outWidth;
                    float height = options.outHeight;
                    // The target keeps the aspect ratio at about 750,000 pixels, with the square
                    // root truncated before multiplying by 100; e.g. 1600x1200 gives sqrt(100)=10,
                    // so 1000x750, and 1920x1080 gives sqrt(133.3) truncated to 11, so 1100x618.
                    int requiredWidth = (int) Math.sqrt(width / height * 75) * 100;
                    options.inSampleSize = FeatureToggleSource.calculateInSampleSize(options.outWidth, options.outHeight,
                            requiredWidth, (int) (height / width * requiredWidth));
                    // A sample size of 1 means no shrinking and leaves the file untouched; only
                    // larger sizes decode the bitmap and overwrite the file, passing its extension
                    // to saveBitmap.
                    if (options.inSampleSize > 1) {
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                        // A null bitmap means decoding failed, and the original file is kept.
                        if (bitmap != null) {
                            FeatureToggleSource.saveBitmap(bitmap, imagePath, FileUtils.getExtension(imagePath));
                        }
                    }
                }
                String savedPath = response.toString();
                SupportUtils.log("Helpshift_ISControl",
                        "Campaign cover image download complete : " + campaignId + ", File path : " + savedPath, null, null);
                AuthClient campaignStore = ((AppConfig) manager.controller).campaignStore;
                if (!TextUtils.isEmpty(campaignId)) {
                    CampaignDbHelper dbHelper = campaignStore.dbHelper;
                    // As in the icon path, the row is updated only if it exists, and listeners are
                    // notified unless the update threw, all while holding the helper's lock.
                    synchronized (dbHelper) {
                        boolean updated = true;
                        try {
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            String[] whereArgs = {campaignId};
                            if (SupportUtils.rowExists(writableDatabase, "campaigns", "identifier=?", whereArgs)) {
                                ContentValues values = new ContentValues();
                                values.put("cover_image_file_path", savedPath);
                                writableDatabase.update("campaigns", values, "identifier=?", whereArgs);
                            }
                        } catch (Exception e) {
                            SupportUtils.logError("Helpshift_CampDBStore", "Exception in updating cover image path for " + campaignId, e);
                            updated = false;
                        }
                        if (updated) {
                            for (CampaignStoreListener listener : (ConcurrentLinkedQueue<CampaignStoreListener>) campaignStore.listeners) {
                                listener.onCoverImageUpdated(campaignId);
                            }
                        }
                    }
                }
            } else {
                // Bad extension: the file is deleted and retryKey exhausted, so canRetry refuses
                // it from then on.
                new File(filePath).delete();
                manager.markRetriesExhausted(retryKey);
                ((AppConfig) manager.controller).onCoverImageDownloadFailed(campaignId);
            }
        } else {
            // Failed download: the retry count goes back down by one, but never below zero.
            manager.decrementRetry(retryKey);
            ((AppConfig) manager.controller).onCoverImageDownloadFailed(campaignId);
        }
    }
}
