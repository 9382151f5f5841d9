/*
 * Runs one detector pass over a camera frame off the UI thread and hands the results to a
 * ResultListener on the UI thread. doInBackground asks the Detector to scan the given region. If
 * that finds anything, it also fetches the detector's last bitmap. onPostExecute then passes the
 * results and that bitmap to the listener.
 */
package com.lorlebex.meterreading;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;

import java.util.Map;

class DetectionTask extends AsyncTask<YuvFrame, Void, Map<BarcodeReadingResult, ContentRegion>>
{
    private static final String TAG = DetectionTask.class.getCanonicalName();

    private final Detector detector;
    private final ResultListener listener;
    private Rect region;
    /**
     * Written on the background thread and read in onPostExecute. It stays null when nothing was
     * found, and also when building the bitmap ran out of memory.
     */
    private Bitmap bitmap = null;

    public interface ResultListener
    {
        void onResult(DetectionTask task, Map<BarcodeReadingResult, ContentRegion> results, Bitmap bitmap);
    }

    public DetectionTask(Detector detector, Rect region, ResultListener listener)
    {
        this.detector = detector;
        this.listener = listener;
        this.region = region;
    }

    @Override
    public Map<BarcodeReadingResult, ContentRegion> doInBackground(YuvFrame... frames)
    {
        if (frames != null && frames.length > 0)
        {
            YuvFrame frame = frames[0];
            // Cancellation is checked before and after the detect call, so a task cancelled
            // mid-scan returns null rather than its results.
            if (!isCancelled())
            {
                Map<BarcodeReadingResult, ContentRegion> barcodeMap = detector.detect(frame, region);
                if (!isCancelled() && barcodeMap != null && !barcodeMap.isEmpty())
                {
                    try
                    {
                        bitmap = detector.getLastBitmap();
                    }
                    catch (OutOfMemoryError e)
                    {
                        // A failed bitmap allocation is tolerated: the results are still returned,
                        // just without an image.
                        System.gc();
                    }
                }

                if (!isCancelled())
                {
                    return barcodeMap;
                }
            }
        }
        // Reached when no frame was passed or the task was cancelled; for a missing frame the
        // listener receives null results.
        return null;
    }

    @Override
    public void onPostExecute(Map<BarcodeReadingResult, ContentRegion> results)
    {
        super.onPostExecute(results);
        listener.onResult(this, results, bitmap);
    }
}
