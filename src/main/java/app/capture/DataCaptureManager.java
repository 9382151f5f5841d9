/*
 * Reads the values of configured views when a screen starts capturing, attaches capture listeners
 * to them through CaptureDispatcher, and passes values on to the session sink. Every map report
 * goes through reportEventMap. It drops entries equal to the value last stored for that screen in
 * captureStore and records the rest. stopCapturing detaches the views and forgets that screen's
 * values, so a later start reports every value again.
 */
package app.capture;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CompoundButton;

import android.support.v4.media.MediaExceptionLogger;
import androidx.collection.ArrayMap;
import app.capture.model.ViewElement;
import app.dorbelia.EventSink;
import app.dorbelia.InteractionManager;
import app.strings.AppPreconditions;
import com.quatato.ElementRegistry;
import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.utils.QuatatoLogger;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the values of captured views, hooks their change listeners and
 * forwards values that changed since the last report to the delegate sink.
 */
public class DataCaptureManager implements EventSink {

    public final EventSink delegate;

    public CaptureStore captureStore;

    public DataCaptureManager() {
        captureStore = new CaptureStore();

        delegate = InteractionManager.getInstance().getSession();
    }

    /**
     * Keeps temporary batch of data
     */
    public static class PendingBatch {

        /**
         * Static, so every batch shares one handler and every flusher runs on the main thread.
         */
        public static Handler mainHandler = new Handler(Looper.getMainLooper());

        public CapturedValues data;
        public EventSink sink;
        public Captures[] captures;
        public BatchFlusher flusher;
        public String key;

        /**
         * Creates a batch for the given screen that is reported to the sink
         */
        public PendingBatch(String screenKey, EventSink sink) {
            this.key = screenKey;
            this.sink = sink;
        }

        /**
         * Reports the data batch to the sink
         */
        public class BatchFlusher implements Runnable {
            @Override
            public void run() {
                sink.reportEventMap(key, data.values);
                // The map handed to the sink is not cleared here; the next add empties it before
                // inserting.
                data.dirty = true;
            }
        }

        /**
         * Cleans up view data capturing
         */
        public final void clearTree(ViewElement view) {
            if (view == null) {
                return;
            }

            // Depth-first: every descendant is detached before the element itself.
            ArrayList<ViewElement> children = view.children;
            for (int i = 0; i < children.size(); i++) {
                ViewElement child = children.get(i);
                clearTree(child);
            }

            CaptureDispatcher.detach(view.view);
        }

        /**
         * Adds captured data to the batch
         */
        public final void add(final String viewKey, String data) {
            // The flusher and the value holder are created on the first add and reused afterwards.
            if (flusher == null) {
                flusher = new BatchFlusher();
            }
            if (this.data == null) {
                this.data = new CapturedValues();
            }
            if (this.data.dirty) {
                this.data.values.clear();
                this.data.dirty = false;
            }
            this.data.put(viewKey, data);

            // Removing and reposting delays the flush until 500 ms after the latest add, e.g. adds
            // at 0 and 300 ms give one flush at 800 ms carrying both entries.
            mainHandler.removeCallbacks(flusher);
            mainHandler.postDelayed(flusher, 500);
        }

    }

    /**
     * Contains captured data
     */
    public static class CapturedValues {

        public boolean dirty;
        public ArrayMap<String, String> values = new ArrayMap<>();

        public void put(String key, String value) {
            // Null and blank values are dropped and others are stored trimmed: "  abc " becomes
            // "abc", and "   " is ignored.
            if (value == null || AppPreconditions.isNullOrEmpty(value.trim())) {
                return;
            }

            QuatatoLogger.log(QuatatoLogger.DEBUG,
                          "Data captured: element " + key);
            values.put(key, value.trim());
        }

    }

    /**
     * Keeps the last reported values per screen
     */
    public static class CaptureStore {

        /**
         * Maps screen key to element id to the last value passed on; reportEventMap reads and
         * updates it.
         */
        public ArrayMap<String, ArrayMap<String, String>> valuesByScreen;

        public CaptureStore() {
            valuesByScreen = new ArrayMap<>();
        }
    }

    /**
     * Does nothing, not even forgetting stored values, when the list is empty or the registry
     * holds no elements for the screen; views whose path is unknown are skipped.
     */
    public void stopCapturing(String screenKey, Captures[] views, ElementRegistry registry) {
        ArrayMap<String, ViewElement> array = registry.b.getOrDefault(screenKey, null);

        if (views == null || views.length == 0 || array == null) {
            return;
        }

        captureStore.valuesByScreen.remove(screenKey);

        for (int j = 0; j < views.length; j++) {
            Captures vm = views[j];
            ViewElement ve = array.get(vm.getPath());
            if (ve == null) {
                continue;
            }

            CaptureDispatcher.detach(ve.view);
        }
    }

    public void startCapturing(String screenKey, Captures[] views, Map<String, ViewElement> elements) {
        if (views == null || views.length == 0 || elements == null) {
            return;
        }

        CapturedValues batch = null;
        for (int i = 0; i < views.length; i++) {
            Captures vm = views[i];

            String viewPath = vm.getPath();
            ViewElement ve = elements.get(viewPath);
            if (ve == null || ve.view == null) {
                continue;
            }

            // Plain buttons hold no input value, but CompoundButton subclasses such as checkboxes
            // extend Button and are kept.
            if ((ve.view instanceof Button) && !(ve.view instanceof CompoundButton)) {
                continue;
            }

            if (batch == null) {
                batch = new CapturedValues();
            }

            // A failed read is only logged; the view is still attached below so later changes are
            // captured.
            try {
                String data = ViewValueReader.captureValue(ve.view);
                batch.put(vm.getId(), data);
            } catch (Exception e) {
                MediaExceptionLogger.logException(e, new StringBuilder("Error whilst data capturing. "));
            }

            CaptureDispatcher.attach(ve.view, vm.getId(), screenKey, this);
        }

        // The batch can exist yet be empty when every reading was null or blank.
        if (batch != null && (batch.values.size() > 0)) {
            reportEventMap(screenKey, batch.values);
        }

    }

    /**
     * Filters the given map in place. Example: stored {a=x}, incoming {a=x, b=y}: a is removed and
     * i steps back so that b, now at index 0, is still checked; the delegate gets {b=y} and the
     * store becomes {a=x, b=y}. A key with no stored value counts as changed.
     */
    @Override
    public void reportEventMap(String screen, ArrayMap<String, String> values) {

        // drop values that did not change since the last report for this screen
        int count = values.size();
        for (int i = 0; i < count; i++) {
            String key = values.keyAt(i);
            String value = values.valueAt(i);
            ArrayMap<String, String> stored = captureStore.valuesByScreen.getOrDefault(screen, null);
            String storedValue;
            boolean unchanged;
            if (stored != null && (storedValue = stored.getOrDefault(key, null)) != null) {
                unchanged = storedValue.equals(value);
            } else {
                unchanged = false;
            }
            if (unchanged) {
                values.removeAt(i);
                count--;
                i--;
            }
        }

        // Nothing reaches the delegate when every entry was unchanged.
        if (values.size() > 0) {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                String key = values.keyAt(i);
                String value = values.valueAt(i);
                ArrayMap<String, String> stored = captureStore.valuesByScreen.getOrDefault(screen, null);
                if (stored == null) {
                    stored = new ArrayMap<>();
                    captureStore.valuesByScreen.put(screen, stored);
                }
                stored.put(key, value);
            }
            delegate.reportEventMap(screen, values);
        }
    }

    @Override
    public void reportEvent(String screen, String value) {
        delegate.reportEvent(screen, value);
    }
}
