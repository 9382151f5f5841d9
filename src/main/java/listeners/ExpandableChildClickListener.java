package listeners;

import android.view.View;
import android.widget.ExpandableListView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of an expandable list's child click listener: the app's listener answers, then
 * the SDK hears the click of the list's element.
 */
public class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
    public final ExpandableListView.OnChildClickListener previous;
    public ViewElement element;

    public ExpandableChildClickListener(ExpandableListView.OnChildClickListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        boolean handled = previous != null && previous.onChildClick(parent, v, groupPosition, childPosition, id);
        ListenerRegistry.onInteraction(element);
        return handled;
    }
}
