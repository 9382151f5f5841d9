package ui.sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Marker for adapters a {@link StickyHeaderDecoration} can be applied to.
 *
 * @param <VH> the view holder type of the adapter
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);
}
