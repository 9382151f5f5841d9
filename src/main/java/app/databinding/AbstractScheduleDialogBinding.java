/*
 * Base binding for a schedule dialog that holds a frequency spinner, a day spinner and a primary
 * button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractScheduleDialogBinding extends ViewDataBinding {
    /**
     * Always 0, assigned in the static block below rather than inline.
     */
    public static final int DEFAULT_POSITION;
    public final Spinner frequencySpinner;
    public final Button primaryButton;
    public final Spinner daySpinner;
    static {
        DEFAULT_POSITION = 0;
    }
    /**
     * The parameter order is day spinner, button, frequency spinner, which differs from the field
     * order. Subclasses must pass the spinners in this order or the two end up swapped.
     */
    public AbstractScheduleDialogBinding(Object bindingComponent, View root, int localFieldCount, Spinner daySpinner, Button primaryButton, Spinner frequencySpinner
) {
        super(bindingComponent, root, localFieldCount);
        this.frequencySpinner = frequencySpinner;
        this.primaryButton = primaryButton;
        this.daySpinner = daySpinner;
    }
}
