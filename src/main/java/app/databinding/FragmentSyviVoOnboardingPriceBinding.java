/*
 * Abstract binding for an onboarding price step that exposes its views as final fields: two text
 * inputs, two radio options, next and cancel buttons, a title, a helper text and a
 * StateMessageView. A subclass passes all nine views to the constructor once; the base
 * ViewDataBinding is initialised first with the number of local fields to observe, and then each
 * reference is stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class FragmentSyviVoOnboardingPriceBinding extends ViewDataBinding {
    public final TextInputEditText codeInput;
    public final RadioButton firstOption;
    public final Button nextButton;
    public final Button cancelButton;
    public final RadioButton secondOption;
    public final TextView titleText;
    public final StateMessageView stateMessage;
    public final TextInputEditText emailInput;
    public final TextView helperText;

    public FragmentSyviVoOnboardingPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText codeInput,
            RadioButton firstOption, Button nextButton,
            Button cancelButton, RadioButton secondOption,
            TextView titleText,
            StateMessageView stateMessage,
            TextInputEditText emailInput,
            TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.firstOption = firstOption;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.secondOption = secondOption;
        this.titleText = titleText;
        this.stateMessage = stateMessage;
        this.emailInput = emailInput;
        this.helperText = helperText;
    }
}
