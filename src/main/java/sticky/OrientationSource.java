package sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a list lays out its items: getFirstVisiblePosition gives the layout's orientation
 * (RecyclerView.HORIZONTAL or VERTICAL), isReversed whether it runs from the end.
 */
public interface OrientationSource {

    int getFirstVisiblePosition(RecyclerView recyclerView);

    boolean isReversed(RecyclerView recyclerView);
}
