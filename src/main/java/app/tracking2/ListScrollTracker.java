/*
 * Wraps a list's existing scroll listener and forwards its callbacks unless the throttle is
 * engaged. It also uses scroll events to keep list-row tracking in step with the screen. While
 * active, each scroll compares the list's first and last visible positions with those stored from
 * the previous event. Rows that scrolled out are removed through trackListItem and rows that
 * scrolled in are tracked. The stored positions are seeded from the list at construction.
 */
package app.tracking2;

import android.widget.AbsListView;

import app.capture.model.ElementPaths;
import app.capture.model.ViewElement;
import app.capture.model.Throttle;

import com.quatato.ElementRegistry;

public class ListScrollTracker
        extends AbstractInteractionHandler
        implements AbsListView.OnScrollListener {
    public AbsListView.OnScrollListener wrappedListener;

    public int firstVisible;
    public int lastVisible;

    public Throttle guard = new Throttle.Default(ListScrollTracker.class.getName());

    public ListScrollTracker(String interaction, ElementRegistry manager,
                             AbsListView.OnScrollListener listener, AbsListView list,
                             ViewElement container,
                             androidx.collection.ArrayMap<String, ViewElement> elements) {
        super(interaction, manager, container, elements);
        this.wrappedListener = listener;
        this.firstVisible = list.getFirstVisiblePosition();
        this.lastVisible = list.getLastVisiblePosition();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // When throttled, neither the wrapped listener nor the tracking runs.
        if (this.guard.isThrottled()) {
            return;
        }

        if (this.wrappedListener != null) {
            this.wrappedListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (!active) {
            // Tracker is not active at the moment.
            return;
        }

        if (totalItemCount == 0) {
            // There are no items.
            return;
        }

        int view_first_v = view.getFirstVisiblePosition();
        int view_last_v = view.getLastVisiblePosition();

        int delta_first_v = view_first_v - firstVisible;
        int delta_last_v = view_last_v - lastVisible;

        // Stored positions only advance past the inactive and empty checks, so each delta is
        // measured from the last event that got this far.
        firstVisible = view_first_v;
        lastVisible = view_last_v;

        int[] appeared = null;
        int[] disappeared = null;

        int[] addedAtTop = null;
        int[] addedAtBottom = null;

        // Scrolling down from first 3 and last 8 to first 5 and last 10 gives deltas of 2 and 2:
        // rows 4 and 3 go into disappeared, and rows 10 and 9 into addedAtTop.
        if (delta_first_v > 0) {
            disappeared = new int[delta_first_v];

            for (int i = 0; i < delta_first_v; i++) {
                disappeared[i] = view_first_v - i - 1;
            }
        } else if (delta_first_v < 0) {
            // Scrolling up from first 3 to first 1 puts rows 1 and 2 into appeared.
            appeared = new int[Math.abs(delta_first_v)];

            for (int i = 0; i < appeared.length; i++) {
                appeared[i] = view_first_v + i;
            }
        }

        if (delta_last_v > 0) {
            addedAtTop = new int[delta_last_v];

            for (int i = 0; i < delta_last_v; i++) {
                addedAtTop[i] = view_last_v - i;
            }
        } else if (delta_last_v < 0) {
            // Last dropping from 8 to 6 puts rows 7 and 8, which left the bottom of the screen,
            // into addedAtBottom.
            addedAtBottom = new int[Math.abs(delta_last_v)];

            for (int i = 0; i < addedAtBottom.length; i++) {
                addedAtBottom[i] = view_last_v + i + 1;
            }
        }

        // Rows that left are removed before rows that entered are tracked.
        if (disappeared != null) {
            for (int i = 0; i < disappeared.length; i++) {
                tracker.trackListItem(element, disappeared[i], elements);
            }
        }

        if (addedAtBottom != null) {
            for (int i = 0; i < addedAtBottom.length; i++) {
                tracker.trackListItem(element, addedAtBottom[i], elements);
            }
        }

        if (appeared != null) {
            for (int i = 0; i < appeared.length; i++) {
                // Child views are counted from the first visible row, so row 2 with first visible
                // 1 is child 1.
                tracker.trackInteraction(element, view.getChildAt(appeared[i] - view_first_v), appeared[i],
                        elements, element.idInfo.id, ElementPaths.pathSegment(element.idInfo.id));
            }
        }

        if (addedAtTop != null) {
            for (int i = 0; i < addedAtTop.length; i++) {
                tracker.trackInteraction(element, view.getChildAt(addedAtTop[i] - view_first_v), addedAtTop[i],
                        elements, element.idInfo.id, ElementPaths.pathSegment(element.idInfo.id));
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state changes are only forwarded and do not affect tracking.
        if (this.wrappedListener != null && !this.guard.isThrottled()) {
            this.wrappedListener.onScrollStateChanged(view, scrollState);
        }
    }
}
