/*
 * Abstract binding that keeps a LoginProgressView and a nested ToolbarBinding for the content,
 * after passing the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginProgressView;

public abstract class LoginProgressBinding extends ViewDataBinding {
  public final LoginProgressView progressView;
  public final ToolbarBinding contentBinding;

  public LoginProgressBinding(Object bindingComponent, View root, int localFieldCount, LoginProgressView progressView, ToolbarBinding contentBinding) {
    super(bindingComponent, root, localFieldCount);
    this.progressView = progressView;
    this.contentBinding = contentBinding;
  }
}
