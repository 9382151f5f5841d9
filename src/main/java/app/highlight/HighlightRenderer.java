package app.highlight;

import android.app.Activity;
import android.view.Gravity;

import app.capture.model.ViewElement;

import ui.popover.Popover;

/**
 * Holds the element popover of the overlay: which path it was last opened on, the element it
 * waits to reopen on after a rebuild, and the listener told when it closes.
 */
public class HighlightRenderer {
    public Popover popover;
    public Popover.OnDismissListener dismissListener;
    public ViewElement pendingElement;
    public boolean hasPending;
    public boolean shown;
    public String activePath = "";
    public int[] screenBounds = new int[2];

    /**
     * Opens the popover on the element, below the given bottom of the visible range.
     */
    public void openPopover(Activity activity, HighlightOverlayManager owner, ViewElement element, boolean root, int bottom) {
        if (popover == null || popover.activity != activity) {
            popover = new Popover(activity);
        }
        popover.owner = owner;
        activePath = element.path;
        pendingElement = element;
        popover.show(element);
        final Popover.OnDismissListener listener = dismissListener;
        popover.popupWindow.setOnDismissListener(() -> {
            shown = false;
            activePath = "";
            if (listener != null) {
                listener.onDismiss();
            }
        });
        if (popover.contentView != null && element.view.getWindowToken() != null) {
            popover.popupWindow.setContentView(popover.contentView);
            popover.popupWindow.showAtLocation(element.view, Gravity.NO_GRAVITY, 0, bottom);
        }
        shown = true;
    }

    /**
     * Reopens the popover on the element it waits for.
     */
    public void show(Activity activity, int bottom) {
        if (pendingElement != null && popover != null) {
            openPopover(activity, popover.owner, pendingElement, pendingElement.isRoot(), bottom);
        }
        hasPending = false;
    }

    /**
     * Moves the popover to the activity now on screen.
     */
    public void attach(Activity activity, OverlayCallback callback, int bottom) {
        if (popover != null) {
            popover.attach(activity);
        }
        if (callback != null && pendingElement != null) {
            callback.onElementSelected(activity, pendingElement);
        }
    }

    public void dismiss() {
        if (popover != null) {
            popover.dismiss();
        }
        shown = false;
        hasPending = false;
        pendingElement = null;
    }
}
