/*
 * Receives a new optimise count, stores it on the PreviewPanel and writes it into the
 * optimise_count text view.
 */
package app.preview;

import callbacks.ValueCallback;
import de.zalnolor.incontrol.R;

public class OptimiseCountConsumer implements ValueCallback {

    public final PreviewPanel panel;

    public OptimiseCountConsumer(PreviewPanel panel) {
        this.panel = panel;
    }

    @Override
    public void apply(Object value) {
        // The value must be an Integer; a null value fails when it is unboxed into the int field.
        Integer newValue = (Integer) value;
        panel.optimiseCount = newValue;
        panel.views.setTextById(R.id.optimise_count, String.valueOf(panel.optimiseCount));
    }
}
