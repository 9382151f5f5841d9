package listeners;

import android.view.View;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

import java.lang.reflect.Field;

/**
 * Set on each tab view of an action bar's tab strip in front of the strip's own tab click
 * listener: the strip's listener selects the tab, then the SDK hears the click of the tab's element.
 */
public class TabClickListener implements View.OnClickListener {
    public ViewElement element;
    public final View.OnClickListener previous;

    public TabClickListener(ViewElement element, View.OnClickListener previous) {
        this.element = element;
        this.previous = previous;
    }

    /**
     * The tab strip's own click listener (its field mTabClickListener); a strip without that field
     * throws a RuntimeException.
     */
    public static View.OnClickListener getListener(View tabContainer) {
        Field field = FieldLookup.findField(tabContainer.getClass(), "mTabClickListener");
        if (field == null) {
            throw new IllegalStateException(tabContainer.getClass().getName() + " has no mTabClickListener");
        }
        try {
            field.setAccessible(true);
            return (View.OnClickListener) field.get(tabContainer);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (previous != null) {
            previous.onClick(v);
        }
        ListenerRegistry.onInteraction(element);
    }
}
