/*
 * Abstract binding that stores one action button as a final reference, passing the other
 * constructor arguments through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public SingleButtonBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final Button actionButton
    ) {
        super(localFieldCount, view, bindingComponent);
        this.actionButton = actionButton;
    }
}
