package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a spinner's selection listener: the app's listener runs, then the SDK hears
 * the selection of the spinner's element.
 */
public class AdapterItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AdapterView.OnItemSelectedListener previous;
    public ViewElement element;

    public AdapterItemSelectedListener(AdapterView.OnItemSelectedListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (previous != null) {
            previous.onItemSelected(parent, view, position, id);
        }
        ListenerRegistry.onInteraction(element);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (previous != null) {
            previous.onNothingSelected(parent);
        }
    }
}
