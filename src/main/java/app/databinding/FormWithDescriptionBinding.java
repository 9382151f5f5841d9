/*
 * Abstract base for a form screen binding. It holds two text inputs, their input layout, a
 * description, a state message, an info box and an included toolbar binding as final fields. It
 * also has two public model fields, of presenter and view types, which subclasses set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accountmanagement.AccountAppLinkPresenter;
import app.accountmanagement.AccountAppLinkView;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class FormWithDescriptionBinding extends ViewDataBinding {
    /**
     * Not assigned by this class; the abstract setters are the way subclasses supply both models.
     */
    public AccountAppLinkPresenter primaryModel;
    public AccountAppLinkView secondaryModel;
    public final DescriptionView description;
    public final TextInputEditText firstInput;
    public final InfoBoxLayout infoBox;
    public final TextInputLayout inputLayout;
    public final TextInputEditText secondInput;
    public final StateMessageView stateMessage;
    public final ToolbarBinding toolbar;

    public abstract void setPrimaryModel(AccountAppLinkPresenter accountAppLinkPresenter);

    public abstract void setSecondaryModel(AccountAppLinkView accountAppLinkView);

    /**
     * The two TextInputEditText arguments become firstInput and secondInput in that order, and the
     * first DescriptionView becomes description.
     */
    public FormWithDescriptionBinding(Object obj, View view, int localFieldCount, StateMessageView stateMessageView, InfoBoxLayout infoBoxLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, TextView textView, ProgressBar progressBar, ToolbarBinding toolbarBinding, DescriptionView descriptionView, DescriptionView descriptionView2) {
        super(obj, view, localFieldCount);
        this.stateMessage = stateMessageView;
        this.infoBox = infoBoxLayout;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.inputLayout = textInputLayout;
        this.toolbar = toolbarBinding;
        this.description = descriptionView;
    }
}
