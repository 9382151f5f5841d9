/*
 * Base binding that exposes a single button view, set once in the constructor, to subclasses and
 * callers of a bound layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonContentBinding extends ViewDataBinding {
    public final Button primaryButton;

    public ButtonContentBinding(Object obj, View root, int localFieldCount, Button button) {
        super(obj, root, localFieldCount);
        this.primaryButton = button;
    }
}
