/*
 * Abstract data-binding base for a form with three text inputs, an error text, an action button
 * and an info box, plus a SecretInputView view-model slot. The constructor copies the views into
 * public final fields after ViewDataBinding is set up. Subclasses decide what setViewModel does
 * with the model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SecretInputView;

public abstract class InfoBoxBase extends ViewDataBinding {
  public final com.google.android.material.textfield.TextInputEditText primaryInput;
  public final com.google.android.material.textfield.TextInputEditText secondaryInput;
  public final com.google.android.material.textfield.TextInputEditText tertiaryInput;
  public final android.widget.TextView errorText;
  public final android.widget.Button actionButton;
  public final de.zalnolor.incontrol.common_ui.views.InfoBoxLayout infoBox;
  /**
   * Starts as null and, unlike the view fields, is not final, so it can change after construction.
   */
  public SecretInputView mViewModel;

  /**
   * The three TextInputEditText parameters share a type, so their order must match the caller's.
   */
  public InfoBoxBase(Object component, View root, int localFieldCount
      , com.google.android.material.textfield.TextInputEditText primaryInput
      , android.widget.LinearLayout linearLayout
      , com.google.android.material.textfield.TextInputEditText secondaryInput
      , com.google.android.material.textfield.TextInputEditText tertiaryInput
      , android.widget.TextView errorText
      , android.widget.Button actionButton
      , de.zalnolor.incontrol.common_ui.views.InfoBoxLayout infoBox
      ) {
    super(component, root, localFieldCount);
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.tertiaryInput = tertiaryInput;
    this.errorText = errorText;
    this.actionButton = actionButton;
    this.infoBox = infoBox;
  }

  /**
   * The view fields are already assigned by the time any instance exists to receive this call.
   */
  public abstract void setViewModel(SecretInputView ViewModel);
}
