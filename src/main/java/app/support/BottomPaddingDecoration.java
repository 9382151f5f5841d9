/*
 * Item decoration for the screen's RecyclerView that gives a bottom offset to the last item only,
 * and only while holder.attachmentBar is visible. Offsets are read during layout, so a change in
 * the bar's visibility shows after the next layout pass.
 */
package app.support;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomPaddingDecoration extends RecyclerView.ItemDecoration {
    public final ConversationScreen holder;

    public BottomPaddingDecoration(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Decorator.
     */
    @Override
    public void getItemOffsets(final Rect outRect,
                  final View view,
                  final RecyclerView parent,
                  final RecyclerView.State state) {

        final int itemPosition = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offset.
        if (itemPosition == RecyclerView.NO_POSITION) return;

        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;

        // leave room below the last item while the attachment bar is shown
        if (holder.attachmentBar.getVisibility() == View.VISIBLE
                && itemPosition == adapter.getItemCount() - 1) {

            // The 80 dp become pixels through the display density: at density 2.0 that is 160 px,
            // and the cast drops any fraction.
            final int paddingPx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    80,
                    parent.getContext().getResources().getDisplayMetrics());

            // Left, top and right are kept; only the bottom is replaced.
            outRect.set(outRect.left, outRect.top, outRect.right, paddingPx);

        }

    }
}
