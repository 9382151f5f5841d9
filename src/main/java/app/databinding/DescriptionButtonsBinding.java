/*
 * Keeps final references to a primary button and a secondary button in one bound layout. A
 * subclass provides both once through the constructor, and the class has no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;

public abstract class DescriptionButtonsBinding extends ViewDataBinding  {

    public final Button primaryButton;
    public final Button secondaryButton;
    public DescriptionButtonsBinding(final Object bindingComponent, View root, int localFieldCount
        , Button primaryButton, Button secondaryButton
        , DescriptionView description) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
