package app.capture;

import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import java.util.Map;
import java.util.WeakHashMap;

import android.view.View;

import app.dorbelia.EventSink;

/**
 * Base of the listeners that capture a view's value: it keeps the screen and element the value
 * belongs to, the app's own listener it stands in front of, and the sink the values go to.
 */
public abstract class CaptureDispatcher<T, V> {
    public final String screenKey;
    public final String elementId;
    public T previousListener;
    public EventSink delegate;

    public CaptureDispatcher(String screenKey, String elementId) {
        this.screenKey = screenKey;
        this.elementId = elementId;
    }

    /**
     * Gives the view back its own listener.
     */
    public abstract void bind(View view) throws ClassCastException;

    /**
     * Puts this listener on the view, keeping the view's own listener as previousListener.
     */
    public abstract void hookListener(View view, String screenKey, String elementId);

    /** The capture listener each view carries now; views are held weakly. */
    public static final Map<View, CaptureDispatcher<?, ?>> attached = new WeakHashMap<>();

    /**
     * Puts the capture listener that fits the view (check box or switch, radio group, number picker,
     * rating bar) on it, reporting the element's values of the screen to the sink. Other views keep
     * no listener: their value is read when capturing starts.
     */
    public static void attach(View view, String elementId, String screenKey, EventSink sink) {
        CaptureDispatcher<?, ?> capture;
        if (view instanceof CompoundButton) {
            capture = new CheckBoxCapture(screenKey, elementId);
        } else if (view instanceof RadioGroup) {
            capture = new RadioGroupCapture(screenKey, elementId);
        } else if (view instanceof NumberPicker) {
            capture = new NumberPickerCapture(screenKey, elementId);
        } else if (view instanceof RatingBar) {
            capture = new RatingBarCapture(screenKey, elementId);
        } else {
            return;
        }
        detach(view);
        capture.delegate = sink;
        capture.hookListener(view, screenKey, elementId);
        attached.put(view, capture);
    }

    /**
     * Gives the view its own listener back; a view without a capture listener stays as it is.
     */
    public static void detach(View view) {
        CaptureDispatcher<?, ?> capture = view == null ? null : attached.remove(view);
        if (capture != null) {
            capture.bind(view);
        }
    }
}
