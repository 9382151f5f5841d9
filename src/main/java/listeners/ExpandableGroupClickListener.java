package listeners;

import android.view.View;
import android.widget.ExpandableListView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of an expandable list's group click listener: the app's listener answers (false
 * lets the list expand or collapse the group), then the SDK hears the click of the list's element.
 */
public class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ExpandableListView.OnGroupClickListener previous;
    public ViewElement element;

    public ExpandableGroupClickListener(ExpandableListView.OnGroupClickListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean handled = previous != null && previous.onGroupClick(parent, v, groupPosition, id);
        ListenerRegistry.onInteraction(element);
        return handled;
    }
}
