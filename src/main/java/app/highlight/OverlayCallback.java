package app.highlight;

import android.app.Activity;

import app.capture.model.ViewElement;

/**
 * Hears what the highlight overlay does: the selected element and the clearing of a selection.
 */
public class OverlayCallback {
    /** The visible range of the screen, top and bottom, shared with the overlay. */
    public int[] screenBounds = new int[2];
    public ViewElement selected;

    public void onElementSelected(Activity activity, ViewElement element) {
        selected = element;
    }

    public void onClear(Activity activity) {
        selected = null;
    }
}
