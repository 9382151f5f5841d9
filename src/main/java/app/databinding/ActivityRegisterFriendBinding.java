/*
 * Abstract base binding that holds the views of a form: email and password inputs, terms text, a
 * message view, two buttons and an included toolbar binding. Subclasses find the views and pass
 * them to the constructor, which stores them in public final fields that callers use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class ActivityRegisterFriendBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final StateMessageView messageView;

  public final TextInputEditText passwordInput;

  public final LinkableTextView termsOfUse;

  /**
   * Binding of the included toolbar layout. LoginFormBindingImpl registers it as a contained
   * binding and forwards invalidation and the lifecycle owner to it.
   */
  public final ToolbarBinding toolbar;

  public ActivityRegisterFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button primaryButton, Button secondaryButton, TextInputEditText emailInput,
                           TextInputLayout emailInputLayout, StateMessageView messageView,
                           TextInputEditText passwordInput, TextInputLayout passwordInputLayout,
                           LinkableTextView termsOfUse, ToolbarBinding toolbar) {
    // Passes the local field count up so the base class can size the observer slots that
    // subclasses use with updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.messageView = messageView;
    this.passwordInput = passwordInput;
    this.termsOfUse = termsOfUse;
    this.toolbar = toolbar;
  }
}
