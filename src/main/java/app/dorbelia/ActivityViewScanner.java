/*
 * Scans an activity's target views and reports each one that has area to the inherited onViewShown
 * callback. Views that are not yet visible are handed to a LayoutListener, which reports them
 * after a later layout pass.
 */
package app.dorbelia;

import android.app.Activity;
import android.view.View;

import app.highlight.ViewGeometry;
import app.highlight.HighlightHelper;

import java.util.List;

public class ActivityViewScanner extends BaseViewScanner {
    public ActivityViewScanner(Activity activity, ViewScanListener listener) {
        super(activity, listener);
    }

    @Override
    public void scanViews() {
        List<View> targetViews = getTargetViews();

        for (int j = 0; j < targetViews.size(); j++)
            // Views that are not visible yet are reported once their layout completes.
            if (targetViews.get(j).getVisibility() != View.VISIBLE) {
                final View view = targetViews.get(j);
                // A new listener is added on each scan for each non-visible view, and it stays
                // registered on that view's tree observer.
                view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));
            }

        // The target list is fetched again here, and the helper decides which views count as
        // having area.
        List<ViewGeometry> viewsWithArea = HighlightHelper.getViewsWithArea(activity,
            getTargetViews());

        // Runs from the last entry to the first, so views are reported in the reverse of the
        // helper's order.
        for (int i = viewsWithArea.size(); --i >= 0; ) {
            onViewShown(Constants.getKey(viewsWithArea.get(i).view),
                    viewsWithArea.get(i).view);
        }
    }
}
