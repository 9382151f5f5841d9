/*
 * Base binding for a feedback form that holds confirm and cancel buttons, two radio buttons and a
 * comment text field, all supplied by a subclass constructor and kept in final fields for the
 * binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractFeedbackFormBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final Button cancelButton;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final TextInputEditText commentField;
    /**
     * Each view argument goes to the field of the same name, so a subclass must pass the views in
     * exactly this parameter order. The first three arguments go straight to ViewDataBinding.
     */
    public AbstractFeedbackFormBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, Button cancelButton, RadioButton firstRadioButton, RadioButton secondRadioButton, TextInputEditText commentField) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.commentField = commentField;
    }
}
