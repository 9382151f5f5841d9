/*
 * Draws section headers over a RecyclerView and keeps the current one pinned at the start edge
 * while scrolling. getItemOffsets leaves room before each section's first item; onDrawOver places
 * every header that starts a section or belongs to a child at the start edge, pushes a pinned
 * header back when the next section's header reaches it, clips it to the padded area and draws it.
 * One LinearLayoutPositions and one RectMeasurer are shared by the locator, the header finder and
 * the clip helper, and the locator's inset rects are reused between steps, so each measurement
 * must be read before the next one.
 */
package ui.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chart.buffer.RenderBufferHolder;
import de.zalnolor.incontrol.application.dalmezo.dnb.ItemSource;
import dimension.RectMeasurer;
import headerview.HeaderProvider;
import headerview.HeaderViewFinder;
import sticky.LinearLayoutPositions;
import sticky.OrientationSource;

/**
 * Draw a view as a sticky group header at the top of RecyclerView while scrolling.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final HeaderAdapter adapter;
    public final HeaderProvider headerProvider;
    public final OrientationSource orientation;
    public final RectMeasurer measurer;
    public final HeaderLocator locator;
    public final RenderBufferHolder clipHelper;

    /**
     * Header rects keyed by adapter position, kept across frames so each position reuses its Rect
     * instead of allocating one per draw.
     */
    public final SparseArray<Rect> headerRects = new SparseArray<>();

    /**
     * Scratch rect for header insets in getItemOffsets only.
     */
    public final Rect tempRect = new Rect();

    /**
     * Builds all helpers around one adapter; the adapter must also be an ItemSource, since item
     * ids and counts are read through that cast.
     */
    public StickyHeaderDecoration(HeaderAdapter adapter) {
        LinearLayoutPositions orientation = new LinearLayoutPositions();
        RectMeasurer measurer = new RectMeasurer();
        RenderBufferHolder clipHelper = new RenderBufferHolder(orientation);
        HeaderViewFinder headerViewFinder = new HeaderViewFinder(adapter, orientation);
        HeaderLocator headerLocator = new HeaderLocator(adapter, headerViewFinder, orientation, measurer);

        this.adapter = adapter;
        this.headerProvider = headerViewFinder;
        this.orientation = orientation;
        this.clipHelper = clipHelper;
        this.measurer = measurer;
        this.locator = headerLocator;
    }

    /*
     * Reserves room for the header above, or left of, the first item of each section.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.getViewLayoutPosition();
        // Cleared first so a recycled view that no longer starts a section gets no leftover
        // offset.
        outRect.set(0, 0, 0, 0);

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        if (locator.startsNewSection(position, ((LinearLayoutPositions) orientation).isReversed(parent))) {
            View header = ((HeaderViewFinder) headerProvider).findHeaderView(parent, position);
            int firstVisiblePosition = ((LinearLayoutPositions) orientation).getFirstVisiblePosition(parent);
            measurer.measure(tempRect, header);
            // With getFirstVisiblePosition 1 the space goes above the item, header height plus its
            // top and bottom insets; otherwise to its left, using width and left and right insets.
            if (firstVisiblePosition == 1) {
                outRect.top = header.getHeight() + tempRect.top + tempRect.bottom;
            } else {
                outRect.left = header.getWidth() + tempRect.left + tempRect.right;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int recyclerViewChildCount = parent.getChildCount();
        // Nothing to draw without children or items.
        if (recyclerViewChildCount <= 0 || ((ItemSource) adapter).getItemCount() <= 0) return;
        for (int i = 0; i < recyclerViewChildCount; i++) {
            View childViewAtI = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childViewAtI);

            if (position == RecyclerView.NO_POSITION) continue;

            // A child reaching the start edge keeps its header pinned there
            int childOrientation = ((LinearLayoutPositions) orientation).getFirstVisiblePosition(parent);
            locator.measurer.measure(locator.insets, childViewAtI);
            int childStart;
            int startInset;
            if (childOrientation == 1) {
                childStart = childViewAtI.getTop();
                startInset = locator.insets.top;
            } else {
                childStart = childViewAtI.getLeft();
                startInset = locator.insets.left;
            }
            // A child counts as pinned when its start edge has reached its own start inset and its
            // item id is not negative.
            boolean isPinnedToStart = childStart <= startInset && ((ItemSource) locator.adapter).getItemId(position) >= 0L;
            // Children that are neither pinned nor first of a section get no header.
            if (!isPinnedToStart && !locator.startsNewSection(position, ((LinearLayoutPositions) orientation).isReversed(parent))) {
                continue;
            }
            View header = ((HeaderViewFinder) headerProvider).findHeaderView(parent, position);
            Rect rect = headerRects.get(position);
            if (rect == null) {
                rect = new Rect();
                headerRects.put(position, rect);
            }

            // Place the header before its child, but not before the start edge
            int headerOrientation = ((LinearLayoutPositions) locator.orientation).getFirstVisiblePosition(parent);
            locator.measurer.measure(locator.insets, header);
            ViewGroup.LayoutParams layoutParams = childViewAtI.getLayoutParams();
            int leftMargin;
            int topMargin;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                leftMargin = params.leftMargin;
                topMargin = params.topMargin;
            } else {
                topMargin = 0;
                leftMargin = 0;
            }
            int left;
            int top;
            if (headerOrientation == 1) {
                left = childViewAtI.getLeft() - leftMargin + locator.insets.left;
                // The header sits just before its child but never before the padded start edge:
                // child top 40, no margin, header height 60 and zero insets and padding give
                // max(-20, 0) = 0.
                top = Math.max(childViewAtI.getTop() - topMargin - header.getHeight() - locator.insets.bottom,
                        (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + locator.insets.top);
            } else {
                top = childViewAtI.getTop() - topMargin + locator.insets.top;
                left = Math.max(childViewAtI.getLeft() - leftMargin - header.getWidth() - locator.insets.right,
                        (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0) + locator.insets.left);
            }
            // The rect keeps the header's measured size; only its origin depends on the child.
            rect.set(left, top, header.getWidth() + left, header.getHeight() + top);

            if (isPinnedToStart) {
                // Check whether the next section's header already pushes against this one
                View nextChild = locator.findStickyHeader(parent, header);
                int nextPosition = parent.getChildAdapterPosition(nextChild);
                boolean isReplaced = false;
                if (nextPosition != RecyclerView.NO_POSITION) {
                    boolean reversed = ((LinearLayoutPositions) locator.orientation).isReversed(parent);
                    // Position 0 is skipped; the next child must start its own section to push
                    // this header.
                    if (nextPosition > 0 && locator.startsNewSection(nextPosition, reversed)) {
                        View nextHeader = ((HeaderViewFinder) locator.viewFinder).findHeaderView(parent, nextPosition);
                        // From here insets hold the next header's margins and nextInsets those of
                        // the current header.
                        locator.measurer.measure(locator.insets, nextHeader);
                        locator.measurer.measure(locator.nextInsets, header);
                        if (((LinearLayoutPositions) locator.orientation).getFirstVisiblePosition(parent) == 1) {
                            // The next header's start is its child's top minus that header's
                            // height and insets; it pushes when it lies before the current
                            // header's end plus padding and its insets.
                            int nextHeaderStart = nextChild.getTop() - locator.insets.bottom - nextHeader.getHeight() - locator.insets.top;
                            int headerEnd = header.getBottom() + parent.getPaddingTop();
                            isReplaced = nextHeaderStart < headerEnd + locator.nextInsets.top + locator.nextInsets.bottom;
                        } else {
                            int nextHeaderStart = nextChild.getLeft() - locator.insets.right - nextHeader.getWidth() - locator.insets.left;
                            int headerEnd = header.getRight() + parent.getPaddingLeft();
                            isReplaced = nextHeaderStart < headerEnd + locator.nextInsets.left + locator.nextInsets.right;
                        }
                    }
                }
                if (isReplaced) {
                    // Shift the pinned header out of the way of the next one
                    View nextView = locator.findStickyHeader(parent, header);
                    int nextViewPosition = parent.getChildAdapterPosition(nextView);
                    View nextHeader = ((HeaderViewFinder) locator.viewFinder).findHeaderView(parent, nextViewPosition);
                    int replaceOrientation = ((LinearLayoutPositions) locator.orientation).getFirstVisiblePosition(parent);
                    locator.measurer.measure(locator.insets, nextHeader);
                    locator.measurer.measure(locator.nextInsets, header);
                    if (replaceOrientation == 1) {
                        int startPadding = parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0;
                        int headerStart = startPadding + locator.nextInsets.top + locator.nextInsets.bottom;
                        int nextHeaderTop = nextView.getTop() - nextHeader.getHeight();
                        // With zero padding and insets, next child top 70, next header height 40
                        // and header height 50, offset is 70 - 40 - 50 = -20, so the pinned header
                        // slides up 20; at top 100 it is 10 and nothing moves.
                        int offset = nextHeaderTop - locator.insets.bottom - locator.insets.top - header.getHeight() - headerStart;
                        // Only a shift below headerStart is applied, so the header moves back only
                        // while the next one overlaps it.
                        if (offset < headerStart) {
                            rect.top += offset;
                        }
                    } else {
                        int startPadding = parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0;
                        int headerStart = startPadding + locator.nextInsets.left + locator.nextInsets.right;
                        int nextHeaderLeft = nextView.getLeft() - nextHeader.getWidth();
                        int offset = nextHeaderLeft - locator.insets.right - locator.insets.left - header.getWidth() - headerStart;
                        if (offset < headerStart) {
                            rect.left += offset;
                        }
                    }
                }
            }

            // save and restore keep this header's clip and translation from reaching the next
            // header or later drawing.
            canvas.save();
            if (parent.getLayoutManager().getClipToPadding()) {
                // Keep the header inside the padded area
                Rect clipRect = clipHelper.clipRect;
                // The header is measured into clipRect first so its right or bottom margin can be
                // trimmed from the padded area.
                clipHelper.measurer.measure(clipRect, header);
                if (((LinearLayoutPositions) clipHelper.orientation).getFirstVisiblePosition(parent) == 1) {
                    clipRect.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                            parent.getWidth() - parent.getPaddingRight() - clipRect.right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    clipRect.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                            parent.getWidth() - parent.getPaddingRight(),
                            parent.getHeight() - parent.getPaddingBottom() - clipRect.bottom);
                }
                canvas.clipRect(clipHelper.clipRect);
            }
            // The header view draws from its own origin, so the canvas is moved to the computed
            // rect first.
            canvas.translate(rect.left, rect.top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
