package ui.support;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import common.AppContextHolder;

import h1.ExpandCollapseListener;
import h1.ExpandCollapseListenerAdapter;

import app.time2.CredentialStore;

/**
 * Static helpers for MenuItem action views and expand listeners.
 */
public class MenuItemCompat {
    /**
     * <p>Returns the currently set action view for this menu item.</p>
     *
     * @param item the menu item
     * @return The action view previously set with MenuItem#setActionView,
     * or null if no action view has been set.
     */
    public static View getActionView(MenuItem item) {
        if(com.helpshift.util.a_2.q(AppContextHolder.appContext, Build.VERSION_CODES.O)) {
            return item.getActionView();
        } else {
            return item.getActionView();
        }
    }

    /**
     * <p>Returns true if this action item's action view is currently expanded.</p>
     *
     * @param item the menu item
     * @return true if the action view of this menu item is expanded
     */
    public static boolean isActionViewExpanded(MenuItem item) {
        if(com.helpshift.util.a_2.q(AppContextHolder.appContext, Build.VERSION_CODES.O)) {
            return item.isActionViewExpanded();
        } else {
            return item.isActionViewExpanded();
        }
    }

    /**
     * <p>Sets the {@link ExpandCollapseListener} that will be notified when the expanded state
     * of an item changes. If the listener cannot be registered directly, it is wrapped in an
     * {@link ExpandCollapseListenerAdapter}.</p>
     *
     * @param item the menu item
     * @param listener Listener that will respond to expand/collapse events
     */
    public static <T extends MenuItem.OnActionExpandListener & ExpandCollapseListener> void setOnActionExpandListener(MenuItem item, T listener) {
        if(com.helpshift.util.a_2.q(AppContextHolder.appContext, Build.VERSION_CODES.O)) {
            // In this branch the listener is first registered directly; if the item throws
            // UnsupportedOperationException, the failure is logged and an adapter wrapping the
            // same listener is registered instead.
            try {
                item.setOnActionExpandListener(listener);

            } catch (final UnsupportedOperationException e) {
                CredentialStore.logWithThrowable("HSMenuItemCompat", "Exception thrown while calling MenuItem#setOnActionExpandListener: ", e);
                // The cast always succeeds, since T is bounded by both listener types.
                item.setOnActionExpandListener(new ExpandCollapseListenerAdapter((ExpandCollapseListener) listener));
            }
        } else {
            // In this branch the adapter is always used and the listener is never registered
            // directly.
            item.setOnActionExpandListener(new ExpandCollapseListenerAdapter((ExpandCollapseListener) listener));
        }
    }
}
