/*
 * Global layout callback that reports its view to the scanner as shown whenever a layout pass
 * finds the view visible. It does not unregister itself, so later visible layouts report the view
 * again.
 */
package app.dorbelia;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityViewScanner owner;
    public final View view;

    public LayoutListener(ActivityViewScanner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getVisibility() == View.VISIBLE) {
            owner.onViewShown(Constants.getKey(view), view);
        }
    }
}
