/*
 * Reads layout settings from a RecyclerView's LinearLayoutManager. getFirstVisiblePosition returns
 * the manager's orientation constant, not a position, and isReversed returns whether the layout is
 * reversed. Any other manager, or none at all, raises IllegalStateException, while subclasses such
 * as GridLayoutManager pass the check.
 */
package sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutPositions implements OrientationSource {
    @Override public int getFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((layoutManager instanceof LinearLayoutManager)) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // Gives LinearLayoutManager.HORIZONTAL or LinearLayoutManager.VERTICAL.
            return manager.getOrientation();
        } else {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override public boolean isReversed(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((layoutManager instanceof LinearLayoutManager)) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            return manager.getReverseLayout();
        } else {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
