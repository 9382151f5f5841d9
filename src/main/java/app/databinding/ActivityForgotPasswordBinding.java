/*
 * Holds typed references to the views of a single-input form screen: a text input field, a primary
 * button, a message view, an info box and a nested toolbar binding. A concrete subclass passes the
 * views to the constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding and keeps the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final TextInputEditText inputField;

  public final StateMessageView messageView;

  public final InfoBoxLayout infoBox;

  public final ToolbarBinding footer;

  public ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextInputEditText inputField, TextInputLayout inputLayout,
      StateMessageView messageView, InfoBoxLayout infoBox, ToolbarBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.inputField = inputField;
    this.messageView = messageView;
    this.infoBox = infoBox;
    this.footer = footer;
  }
}
