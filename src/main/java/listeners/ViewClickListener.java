package listeners;

import android.view.View;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

import java.lang.reflect.Field;

/**
 * Stands in front of a view's click listener, which the view keeps without a getter: the app's
 * listener runs, then the SDK hears the click of the view's element.
 */
public class ViewClickListener implements View.OnClickListener {
    public final View.OnClickListener previous;
    public ViewElement element;

    public ViewClickListener(View.OnClickListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    /**
     * The click listener the view holds in its listener info, or null when it has none or it
     * can't be read.
     */
    public static View.OnClickListener getListener(View view) {
        try {
            Field infoField = FieldLookup.findField(View.class, "mListenerInfo");
            if (infoField == null) {
                return null;
            }
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field clickField = FieldLookup.findField(info.getClass(), "mOnClickListener");
            if (clickField == null) {
                return null;
            }
            clickField.setAccessible(true);
            return (View.OnClickListener) clickField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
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
