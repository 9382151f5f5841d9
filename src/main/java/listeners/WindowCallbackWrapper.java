/*
 * Wraps one window callback so the window's events still reach it while options-menu selections
 * are also reported. Each method passes its arguments unchanged to previous and returns its
 * answer; when previous is null, boolean methods answer false, methods returning a view or an
 * action mode answer null, and void methods do nothing. Only onMenuItemSelected adds a step,
 * reporting element to ListenerRegistry after the passed-on call. The two fields are the only
 * state, and previous cannot change once set.
 */
package listeners;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of an activity window's callback and passes every call on to it; a selected
 * options-menu item is also reported as a click of the menu's element.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * The callback the window held before this wrapper; it may be null.
     */
    public final Window.Callback previous;
    /**
     * Not final, so the element reported for menu selections can be replaced after the wrapper is
     * installed.
     */
    public ViewElement element;

    public WindowCallbackWrapper(Window.Callback previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The wrapped callback runs first, so its menu handling is done before the report. The
        // report follows whether it answered true or false, and also when previous is null, where
        // handled is false.
        boolean handled = previous != null && previous.onMenuItemSelected(featureId, item);
        ListenerRegistry.onInteraction(element);
        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no wrapped callback, false tells the window that nobody consumed the key event.
        return previous != null && previous.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return previous != null && previous.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return previous != null && previous.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return previous != null && previous.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return previous != null && previous.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return previous != null && previous.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null lets the window create the panel's default content, typically a menu.
        return previous == null ? null : previous.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // A panel is only displayed when this returns true, so with no wrapped callback no panel
        // menu opens.
        return previous != null && previous.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return previous != null && previous.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return previous != null && previous.onMenuOpened(featureId, menu);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (previous != null) previous.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if (previous != null) previous.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (previous != null) previous.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        if (previous != null) previous.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (previous != null) previous.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (previous != null) previous.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return previous != null && previous.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return previous != null && previous.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null leaves it to the system to handle starting the action mode.
        return previous == null ? null : previous.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return previous == null ? null : previous.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (previous != null) previous.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (previous != null) previous.onActionModeFinished(mode);
    }
}
