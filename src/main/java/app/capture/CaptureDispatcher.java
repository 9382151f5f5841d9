package app.capture;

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
}
