package ui.popover;

import android.app.Activity;

import app.highlight.HighlightOverlayManager;

/**
 * The popover of one highlighted element, opened by the overlay that owns it.
 */
public class Popover extends PopoverController {
    public HighlightOverlayManager owner;

    public Popover(Activity activity) {
        super(activity);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
