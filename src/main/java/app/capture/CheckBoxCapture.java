package app.capture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;

import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

/**
 * It tracks checkbox state and reports it 2 seconds after the
 * last change
 */
public class CheckBoxCapture extends DelayedCaptureListener<OnCheckedChangeListener, CompoundButton>
        implements OnCheckedChangeListener {

    /**
     * Creates CheckBoxCapture
     * @param screenKey screen id
     * @param elementId element id
     */
    public CheckBoxCapture(String screenKey, String elementId) {
        super(screenKey, elementId);
    }

    /** Set when hookListener could not read the view's own listener and so left it on the view. */
    private boolean hookSkipped;

    /**
     * Cancels a very recent pending record, then reinstalls the listener saved by hookListener,
     * unless the hook was skipped.
     */
    @Override
    public void bind(View view) throws ClassCastException {
        super.bind(view);
        CompoundButton cb = (CompoundButton) view;
        if (!hookSkipped) {
            cb.setOnCheckedChangeListener(previousListener);
        }
    }

    @Override
    public void hookListener(View view, String screenKey, String elementId) {
        if (!CompoundButton.class.isAssignableFrom(view.getClass())) {
            QuatatoLogger.warn("View should be a CheckBox sibling");
            return;
        }

        CompoundButton cb = (CompoundButton) view;
        OnCheckedChangeListener changeListener = null;

        try {

            // Walks up from the runtime subclass because getDeclaredField only sees fields
            // declared on that exact class. The loop ends because the check above ensures
            // CompoundButton is an ancestor.
            Class<?> viewSuperclass = cb.getClass();
            while (viewSuperclass != CompoundButton.class) {
                viewSuperclass = viewSuperclass.getSuperclass();
            }
            Field changeListenerField = viewSuperclass.getDeclaredField("mOnCheckedChangeListener");
            changeListenerField.setAccessible(true);
            changeListener = (OnCheckedChangeListener) changeListenerField.get(cb);
        } catch (Exception e) {
            e.printStackTrace();
            hookSkipped = true;
            return;
        }

        // Already hooked. Saving this as previousListener would make onCheckedChanged call itself
        // endlessly.
        if (changeListener == this) {
            return;
        }
        previousListener = changeListener;

        cb.setOnCheckedChangeListener(this);
    }

    /**
     * Reacts on checkBox change
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The app's own listener runs first.
        if (previousListener != null) {
            previousListener.onCheckedChanged(buttonView, isChecked);
        }

        // Only a RadioButton turning on commits. Unchecking never commits.
        if (!isChecked) {
            scheduleRecord("OFF", false);
        } else if (buttonView instanceof RadioButton) {
            scheduleRecord("ON", true);
        } else {
            scheduleRecord("ON", false);
        }
    }
}
