package h1;

import android.view.MenuItem;

/**
 * Told when a menu item's action view is expanded or collapsed; returning false vetoes the change.
 */
public interface ExpandCollapseListener {

    boolean onMenuItemActionExpand(MenuItem item);

    boolean onMenuItemActionCollapse(MenuItem item);
}
