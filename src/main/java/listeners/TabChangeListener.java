package listeners;

import android.widget.TabHost;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a tab host's tab listener: the app's listener runs, then the SDK hears the
 * tab change of the host's element.
 */
public class TabChangeListener implements TabHost.OnTabChangeListener {
    public final TabHost.OnTabChangeListener previous;
    public ViewElement element;

    public TabChangeListener(TabHost.OnTabChangeListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (previous != null) {
            previous.onTabChanged(tabId);
        }
        ListenerRegistry.onInteraction(element);
    }
}
