/*
 * Supplies sticky-header views for a RecyclerView, one per header id taken from the adapter. Each
 * view is made, measured against the parent's size and padding, and laid out once on first
 * request. It is then cached until invalidate clears the cache.
 */
package headerview;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sticky.LinearLayoutPositions;
import sticky.OrientationSource;
import ui.sticky.HeaderAdapter;

/**
 * Makes one header view per header id, measured and laid out against the RecyclerView, and keeps it
 * until {@link #invalidate()}.
 */
public class HeaderViewFinder implements HeaderProvider {

    public final HeaderAdapter adapter;
    public final OrientationSource orientation;
    /**
     * Cache keyed by header id. All positions sharing an id get the same view instance.
     */
    public final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public HeaderViewFinder(HeaderAdapter adapter, OrientationSource orientation) {
        this.adapter = adapter;
        this.orientation = orientation;
    }

    @Override
    public View findHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            // A cache miss builds a new wrap-content view. Later calls for the same id skip all of
            // the measuring below.
            header = new View(parent.getContext());
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int widthSpec;
            int heightSpec;
            // When the orientation source's value equals LinearLayoutManager.VERTICAL, width is
            // fixed to the parent's width and height is left unbounded. Otherwise the reverse
            // applies.
            if (((LinearLayoutPositions) orientation).getFirstVisiblePosition(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // getChildMeasureSpec takes off the parent's padding. For a 1080 px wide parent with
            // 16 px left and right padding, an EXACTLY spec and WRAP_CONTENT give AT_MOST 1048.
            header.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
            // The view is laid out at 0,0 with its measured size, and placing it on screen is left
            // to the caller.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }

    /**
     * Cached views keep their first measurement, so the cache must be cleared whenever header
     * sizes need recomputing.
     */
    public void invalidate() {
        headerViews.clear();
    }
}
