/*
 * Finds where sticky headers of a RecyclerView stop and where header sections begin.
 * findStickyHeader walks the children in layout order to find the first one no longer covered by a
 * header; startsNewSection compares item ids of neighbours to spot the first item of a section.
 * Both read orientation and reversal through LinearLayoutPositions, header views through
 * HeaderViewFinder and item ids through ItemSource. The two inset rects are shared scratch space
 * that StickyHeaderDecoration also writes.
 */
package ui.sticky;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.dalmezo.dnb.ItemSource;
import dimension.RectMeasurer;
import headerview.HeaderProvider;
import headerview.HeaderViewFinder;
import sticky.LinearLayoutPositions;
import sticky.OrientationSource;

public class HeaderLocator {

    public final HeaderAdapter adapter;
    public final HeaderProvider viewFinder;
    public final OrientationSource orientation;
    public final RectMeasurer measurer;

    /**
     * Overwritten by every measure call from here and from StickyHeaderDecoration, so their
     * contents hold only until the next measurement.
     */
    public final Rect insets = new Rect();
    public final Rect nextInsets = new Rect();

    public HeaderLocator(HeaderAdapter adapter, HeaderProvider viewFinder, OrientationSource orientation, RectMeasurer measurer) {
        this.adapter = adapter;
        this.viewFinder = viewFinder;
        this.orientation = orientation;
        this.measurer = measurer;
    }

    /**
     * Returns the first child, in layout order, that either belongs to another header or starts
     * beyond the given header, or {@code null} if there is no such child.
     *
     * @param recyclerView the RecyclerView to inspect
     * @param header       the header view
     * @return the first child not covered by the header
     */
    public final View findStickyHeader(RecyclerView recyclerView, View header) {
        boolean reverseLayout = ((LinearLayoutPositions) orientation).isReversed(recyclerView);

        // In a reversed layout the walk starts at the last child and steps backwards, so layout
        // order is kept either way.
        int step = reverseLayout ? -1 : 1;
        int initialCounter = reverseLayout ? recyclerView.getChildCount() - 1 : 0;
        for (int i = initialCounter; i >= 0 && i <= recyclerView.getChildCount() - 1; i += step) {
            View currentView = recyclerView.getChildAt(i);
            int currentViewPosition = recyclerView.getChildAdapterPosition(currentView);

            int firstVisiblePosition = ((LinearLayoutPositions) orientation).getFirstVisiblePosition(recyclerView);

            boolean pinsToTheTop = false;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) currentView.getLayoutParams();

            // Re-measured every pass because the decoration may have overwritten insets with
            // another view's margins since the last call.
            measurer.measure(insets, header);
            if (currentViewPosition != RecyclerView.NO_POSITION) {
                boolean viewSharesStickyHeader = ((HeaderViewFinder) viewFinder).findHeaderView(recyclerView, currentViewPosition) == header;
                if (viewSharesStickyHeader) {
                    // When getFirstVisiblePosition returns 1 the check uses tops and the header
                    // bottom, otherwise lefts and the header right, each widened by the header's
                    // insets on both sides.
                    if (firstVisiblePosition == 1) {
                        pinsToTheTop = (currentView.getTop() - layoutParams.topMargin) <= header.getBottom() + insets.bottom + insets.top;
                    } else {
                        pinsToTheTop = (currentView.getLeft() - layoutParams.leftMargin) <= header.getRight() + insets.right + insets.left;
                    }
                }
            }

            // A child with no adapter position, or one with a different header view, never counts
            // as covered, so it is returned at once.
            if (!pinsToTheTop) {
                return currentView;
            }
        }

        return null;
    }

    /**
     * Whether the item at {@code position} is the first one of its header section, seen in
     * layout direction.
     */
    public boolean startsNewSection(int position, boolean reversed) {
        if (isOutOfBounds(position)) {
            return false;
        }

        long currentId = ((ItemSource) adapter).getItemId(position);
        if (currentId < 0) {
            return false;
        }

        // The neighbour is the one before in layout direction, position - 1, or position + 1 when
        // reversed; outside the list it counts as id -1.
        long prevId = isOutOfBounds(position + (reversed ? 1 : -1)) ? -1 : ((ItemSource) adapter).getItemId(position + (reversed ? 1 : -1));
        // With ids [5, 5, 7] and no reversal, position 2 starts a section because 5 differs from
        // 7, position 1 does not, and position 0 always does.
        return position == (reversed ? ((ItemSource) adapter).getItemCount() - 1 : 0) || currentId != prevId;
    }

    public final boolean isOutOfBounds(int position) {
        return position < 0 || position >= ((ItemSource) adapter).getItemCount();
    }
}
