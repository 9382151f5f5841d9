/*
 * Abstract binding base for a sign-in style form. It exposes a state message view, header and body
 * texts, two buttons, email and password inputs with their layouts, a remember check box and a
 * link text. It also holds an ExtendedRegistrationView model that subclasses receive through the
 * abstract setModel. Subclasses pass all views to the constructor, in its parameter order, before
 * any model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.ExtendedRegistrationView;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class FormBaseBinding extends ViewDataBinding {

    /**
     * Shown above the form, judging by the type. Its state is driven by the caller.
     */
    @NonNull
    public final StateMessageView stateView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * The edit text and its TextInputLayout come in as separate parameters, so both must refer to
     * the same field's views.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final LinkableTextView linkText;

    /**
     * The model last given to setModel. It stays null until a subclass stores one.
     */
    public ExtendedRegistrationView mModel;

    /**
     * The email and password pairs each pass the edit text first and the layout second. Swapping
     * two views of the same type would still compile.
     */
    public FormBaseBinding(Object bindingComponent, View root, int localFieldCount, StateMessageView stateView, LinearLayout container, TextView headerText, TextView subtitleText, TextView bodyText, Button primaryButton, Button secondaryButton, TextInputEditText emailInput, TextInputLayout emailLayout, CheckBox rememberCheckBox, TextInputEditText passwordInput, TextInputLayout passwordLayout, LinkableTextView linkText) {
        super(bindingComponent, root, localFieldCount);
        this.stateView = stateView;
        this.container = container;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.linkText = linkText;
    }

    /**
     * Subclasses decide how the model is stored and which views it drives. A null model is allowed
     * by the annotation.
     */
    public abstract void setModel(@Nullable ExtendedRegistrationView model);

}
