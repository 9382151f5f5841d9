package listeners;

import android.view.MenuItem;
import android.widget.ActionMenuView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a platform toolbar menu's listener: the app's listener answers, then the SDK
 * hears the click of the menu's element.
 */
public class ActionMenuItemClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final ActionMenuView.OnMenuItemClickListener previous;
    public ViewElement element;

    public ActionMenuItemClickListener(ActionMenuView.OnMenuItemClickListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = previous != null && previous.onMenuItemClick(item);
        ListenerRegistry.onInteraction(element);
        return handled;
    }
}
