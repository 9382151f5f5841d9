/*
 * Handles a tap on a highlight. Elements flagged interactive, tracked or captured open a popover
 * through the owning HighlightOverlayManager. Any other element forwards the tap as a click on its
 * parent element's live view.
 */
package app.highlight;

import android.app.Activity;
import android.view.View;

import app.capture.model.ViewElement;

public class HighlightClickListener implements View.OnClickListener {
    public final ViewElement element;
    public final Activity activity;
    public final int[] bounds;
    public final HighlightOverlayManager outer;

    public HighlightClickListener(HighlightOverlayManager outer, ViewElement element, Activity activity, int[] bounds) {
        this.element = element;
        this.activity = activity;
        this.bounds = bounds;
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (element.flags.interactive || element.flags.tracked || element.flags.captured) {
            // The manager's current dismiss listener is copied onto the popover holder before
            // openPopover runs, so this popover uses the listener set at tap time.
            outer.popoverHolder.dismissListener = outer.dismissListener;
            outer.popoverHolder.openPopover(activity, outer, element, false, bounds[1]);
        } else {
            // fire the click event to the parent view element
            // pull the parent view element from the element map
            ViewElement parentElement = outer.quatatoManager.a.getOrDefault(element.parentKey, null);
            // If the parent key is unknown, or the parent has no live view, the tap is dropped
            // without any effect.
            if (parentElement != null) {
                View parentView = outer.viewFactory.getView(parentElement.path);
                if (parentView != null) {
                    parentView.performClick();
                }
            }
        }
    }
}
