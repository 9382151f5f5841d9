/*
 * Bridges the app's ExpandCollapseListener to the platform's MenuItem.OnActionExpandListener by
 * forwarding each expand and collapse call unchanged.
 */
package h1;

import android.view.MenuItem;

/**
 * Registers an ExpandCollapseListener with a menu item as its platform expand listener.
 */
public final class ExpandCollapseListenerAdapter implements MenuItem.OnActionExpandListener {

    public final ExpandCollapseListener listener;

    /**
     * The listener must not be null, since both callbacks call it without a check.
     */
    public ExpandCollapseListenerAdapter(ExpandCollapseListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse(item);
    }
}
