/*
 * Abstract data binding base for the login screen. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding. It keeps the included single-button and
 * toolbar bindings, the state message, container, login form, both link texts and the error text
 * as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginFormView;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;

public abstract class LoginBinding extends ViewDataBinding {

  /**
   * Holds a nested binding rather than a view, as toolbar does below.
   */
  public final SingleButtonBinding contentBinding;

  public final StateMessageView stateMessage;

  public final LinearLayout container;

  public final LoginFormView loginForm;

  public final LinkTextView linkText;

  public final LinkableTextView linkableText;

  public final ToolbarBinding toolbar;

  public final TextView errorText;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleButtonBinding contentBinding, StateMessageView stateMessage,
      LinearLayout container, LinearLayout linearLayout, LoginFormView loginForm,
      LinkTextView linkText, LinkableTextView linkableText, ToolbarBinding toolbar,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBinding = contentBinding;
    this.stateMessage = stateMessage;
    this.container = container;
    this.loginForm = loginForm;
    this.linkText = linkText;
    this.linkableText = linkableText;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }
}
