/*
 * Abstract binding that only stores a layout's primary and secondary buttons as final references,
 * passing the first three constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSyviVoOnboardingSwitchBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public FragmentSyviVoOnboardingSwitchBinding(
        final Object localFieldCount,
        final View view,
        final int bindingComponent,
        final Button primaryButton,
        final Button secondaryButton
    ) {
        super(localFieldCount, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
