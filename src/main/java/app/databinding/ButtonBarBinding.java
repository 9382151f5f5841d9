/*
 * Abstract binding that holds a layout's primary and secondary buttons plus a nested
 * ToolbarBinding. All three are final references supplied by the subclass constructor and passed
 * on to ViewDataBinding along with the first three arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ToolbarBinding contentInfo;

    public ButtonBarBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final Button primaryButton,
        final Button secondaryButton,
        final ToolbarBinding contentInfo
    ) {
        super(localFieldCount, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentInfo = contentInfo;
    }
}
