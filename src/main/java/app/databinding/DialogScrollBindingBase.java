package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the scrolling dialog: its primary button.
 */
public abstract class DialogScrollBindingBase extends ViewDataBinding {
    public final Button dialogPrimaryButton;

    public DialogScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button dialogPrimaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogPrimaryButton = dialogPrimaryButton;
    }
}
