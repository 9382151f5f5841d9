package listeners;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

import com.google.android.material.tabs.TabLayout;

/**
 * Added beside the app's own tab listeners: the SDK hears each tab the user selects.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public ViewElement element;

    public TabSelectedListener(ViewElement element) {
        this.element = element;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ListenerRegistry.onInteraction(element);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ListenerRegistry.onInteraction(element);
    }
}
