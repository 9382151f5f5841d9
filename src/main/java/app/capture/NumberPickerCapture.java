package app.capture;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

/**
 * Traces numberPicker changes and reports them 2 seconds after the last change
 */
public class NumberPickerCapture extends DelayedCaptureListener<OnValueChangeListener, NumberPicker>
        implements OnValueChangeListener {

    /**
     * Creates numberPickerCapture
     */
    public NumberPickerCapture(String screenKey, String elementId) {
        super(screenKey, elementId);
    }

    /** Set when hookListener could not read the picker's own listener and so left it in place. */
    private boolean hookSkipped;

    /**
     * Cancels a very recent pending record and reinstalls the listener saved by hookListener,
     * unless the hook was skipped.
     */
    @Override
    public void bind(View view) throws ClassCastException {
        super.bind(view);
        NumberPicker nb = (NumberPicker) view;
        if (!hookSkipped) {
            nb.setOnValueChangedListener(previousListener);
        }
    }

    @Override
    public void hookListener(View view, String screenKey, String elementId) {
        if (!(view instanceof NumberPicker)) {
            QuatatoLogger.warn("View should be a sibling of NumberPicker");
        }

        OnValueChangeListener changeListener = null;
        NumberPicker nb = (NumberPicker) view;

        try {

            // The listener field is private to NumberPicker, so the search climbs from the
            // subclass to that class.
            Class<?> viewSuperclass = nb.getClass();
            while (viewSuperclass != NumberPicker.class) {
                viewSuperclass = viewSuperclass.getSuperclass();
            }
            Field changeListenerField = viewSuperclass.getDeclaredField("mOnValueChangeListener");
            changeListenerField.setAccessible(true);
            changeListener = (OnValueChangeListener) changeListenerField.get(nb);
        } catch (Exception e) {
            // On failure the existing listener cannot be chained, so it is left in place.
            QuatatoLogger.warn("Could not read NumberPicker listener, capture skipped: " + e);
            hookSkipped = true;
            return;
        }

        // Already hooked. Chaining to itself would recurse on every change.
        if (changeListener == this) {
            return;
        }

        previousListener = changeListener;

        nb.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (previousListener != null) {
            previousListener.onValueChange(picker, oldVal, newVal);
        }

        // Only the new value is reported. Value changes never commit.
        scheduleRecord(String.valueOf(newVal), false);
    }


}
