package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a list's item click listener: the app's listener runs, then the SDK hears the
 * click of the list's element.
 */
public class AdapterItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterView.OnItemClickListener previous;
    public ViewElement element;

    public AdapterItemClickListener(AdapterView.OnItemClickListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (previous != null) {
            previous.onItemClick(parent, view, position, id);
        }
        ListenerRegistry.onInteraction(element);
    }
}
