/*
 * Declares a binding for an input form with a text field, a submit button and an info box. It also
 * holds a CredentialView model that subclasses receive through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.model.CredentialView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final InfoBoxLayout infoBox;

  /**
   * Model field for subclasses. Nothing in this class assigns it.
   */
  public CredentialView mModel;

  /**
   * formInputField is accepted but not kept, so the LinearLayout around the field is not exposed.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, LinearLayout formInputField, Button submitButton,
      InfoBoxLayout infoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.infoBox = infoBox;
  }

  public abstract void setModel(@Nullable CredentialView model);
}
