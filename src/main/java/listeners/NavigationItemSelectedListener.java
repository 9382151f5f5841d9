package listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

import com.google.android.material.navigation.NavigationView;

/**
 * Stands in front of a navigation view's item listener: the app's listener answers, then the SDK
 * hears the selection of the navigation view's element.
 */
public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavigationView.OnNavigationItemSelectedListener previous;
    public ViewElement element;

    public NavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean handled = previous != null && previous.onNavigationItemSelected(item);
        ListenerRegistry.onInteraction(element);
        return handled;
    }
}
