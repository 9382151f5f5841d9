/*
 * Chains onto a RadioGroup's existing checked-change listener and forwards each change to it
 * first. It then schedules the selected button's text as a committing record, so the delayed
 * report also emits the element id as an event.
 */
package app.capture;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import app.util.ListenerReflector;
import com.quatato.utils.QuatatoLogger;

/**
 * Traces radio button changes and reports them 2 seconds after the last change
 */
public class RadioGroupCapture extends DelayedCaptureListener<OnCheckedChangeListener, RadioGroup>
        implements OnCheckedChangeListener
{

    /**
     * Constructor of RadioGroupCapture
     */
    public RadioGroupCapture(String screenKey, String elementId) {
        super(screenKey, elementId);
    }

    @Override
    public void hookListener(View view, String screenKey, String elementId) {

        // The warning does not stop the method; a view that is not a RadioGroup fails on the cast
        // below with ClassCastException.
        if (!RadioGroup.class.isAssignableFrom(view.getClass())) {
            QuatatoLogger.warn("View should be a RadioGroup sibling");
        }

        RadioGroup rg = (RadioGroup) view;
        OnCheckedChangeListener changeListener;

        changeListener = ListenerReflector.getOnCheckedChangeListener(rg);

        // Already hooked by this instance: storing itself as the previous listener would make each
        // change call itself.
        if (changeListener == this) {
            return;
        }

        // saving the original listener, as we need to pass it further
        previousListener = changeListener;
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (previousListener != null) {
            previousListener.onCheckedChanged(group, checkedId);
        }

        // When the selection is cleared, checkedId is View.NO_ID, findViewById returns null, and
        // an empty string is recorded.
        RadioButton selected = group.findViewById(checkedId);
        if (selected != null) {
            scheduleRecord(selected.getText()
                                   .toString(),
                           true);
        } else {
            scheduleRecord("", true);
        }
    }
}
