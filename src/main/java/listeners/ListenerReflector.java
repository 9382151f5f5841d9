package listeners;

import android.view.View;
import android.widget.RadioGroup;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a radio group's check listener, which the group keeps without a getter: the
 * app's listener runs, then the SDK hears the check of the group's element.
 */
public class ListenerReflector implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup.OnCheckedChangeListener previous;
    public ViewElement element;

    public ListenerReflector(RadioGroup.OnCheckedChangeListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    /**
     * The group's current check listener, or null when it has none or it can't be read.
     */
    public static RadioGroup.OnCheckedChangeListener getListener(View view) {
        return view instanceof RadioGroup
                ? app.util.ListenerReflector.getOnCheckedChangeListener((RadioGroup) view) : null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (previous != null) {
            previous.onCheckedChanged(group, checkedId);
        }
        ListenerRegistry.onInteraction(element);
    }
}
