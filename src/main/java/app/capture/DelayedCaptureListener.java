/*
 * Base for listeners that report a view's value only after it settles. Each scheduleRecord refills
 * the single reused DelayedRecord and reposts it two seconds out on the main thread, so a burst of
 * changes yields one report with the last value. bind cancels that record only when it was
 * scheduled within the last 150 ms.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;

public abstract class DelayedCaptureListener<T, V> extends CaptureDispatcher<T, V> {

    public Handler handler;

    public long lastChangeMillis;

    public DelayedRecord pendingRecord;

    public DelayedCaptureListener(String screenKey, String elementId) {
        super(screenKey, elementId);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bind(View view) throws ClassCastException {

        long ts = System.currentTimeMillis();
        // Example: a change at 1000 ms and bind at 1100 ms gives 100 < 150, so the pending report
        // is dropped; bind at 1200 ms leaves it to fire.
        boolean ocuredRecently = ts - lastChangeMillis < 150;
        if (ocuredRecently && (pendingRecord != null)) {
            handler.removeCallbacks(pendingRecord);
        }
    }

    public void scheduleRecord(String value, boolean stopRecord) {

        lastChangeMillis = System.currentTimeMillis();

        if (pendingRecord == null) {
            pendingRecord = new DelayedRecord();
        }

        handler.removeCallbacks(pendingRecord);
        pendingRecord.screenKey = screenKey;
        pendingRecord.elementId = elementId;
        pendingRecord.value = value;
        pendingRecord.commit = stopRecord;
        handler.postDelayed(pendingRecord, 2000);
    }

    public class DelayedRecord implements Runnable {

        public String screenKey;

        public String elementId;

        public String value;

        public boolean commit;

        @Override
        public void run() {
            ArrayMap<String, String> values = new ArrayMap<>();
            values.put(elementId, value);
            delegate.reportEventMap(screenKey, values);

            // A committing record also sends the element id as a separate event after the value
            // map.
            if (commit) {
                delegate.reportEvent(screenKey, elementId);
            }
        }
    }
}
