/*
 * Abstract binding that holds final references to an included ToolbarBinding and to a positive and
 * a negative button, each supplied once by a subclass constructor after the base ViewDataBinding
 * is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
    public final ToolbarBinding includedBinding;
    public final Button positiveButton;
    public final Button negativeButton;

    public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding includedBinding, Button positiveButton,
            Button negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
