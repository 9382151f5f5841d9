/*
 * Keeps final references to a button and a text label in one bound layout. A subclass passes them
 * in once through the constructor, and the class adds no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding  {

    public final Button button;
    public final TextView label;
    public ButtonTextBinding(final Object bindingComponent, View root, int localFieldCount
        , Button button, TextView label
        , TextView extraView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.label = label;
    }

}
