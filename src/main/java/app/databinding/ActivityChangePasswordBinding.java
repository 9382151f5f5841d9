/*
 * Holds direct references to one screen's views: a confirm button, two text inputs with their
 * layouts, a state message, an info box and an included toolbar binding. Callers reach these views
 * through the fields instead of looking them up. A subclass supplies every view once through the
 * constructor, and no field is ever reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding  {

    public final Button confirmButton;
    public final TextInputEditText amountInput;
    public final TextInputEditText priceInput;
    public final StateMessageView stateMessage;
    public final TextInputLayout amountLayout;
    public final TextInputLayout priceLayout;
    public final InfoBoxLayout infoBox;
    public final ToolbarBinding toolbar;
    /**
     * Parameters come in a different order from the field declarations and are matched by name, so
     * callers must follow this parameter order. Both input pairs share types, so a swap would
     * compile but wire the wrong view.
     */
    public ActivityChangePasswordBinding(final Object bindingComponent, View root, int localFieldCount
        , Button confirmButton, StateMessageView stateMessage
        , InfoBoxLayout infoBox, TextInputEditText amountInput
        , TextInputLayout amountLayout, TextInputEditText priceInput
        , TextInputLayout priceLayout, ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.amountInput = amountInput;
        this.priceInput = priceInput;
        this.stateMessage = stateMessage;
        this.amountLayout = amountLayout;
        this.priceLayout = priceLayout;
        this.infoBox = infoBox;
        this.toolbar = toolbar;
    }

}
