/*
 * Abstract base for a two-option dialog layout with an image, a title, a message and two buttons.
 * Both constructors take the same views in different orders, but each passes only the binding
 * component, root and field count to ViewDataBinding, and no field here holds the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBasicBinaryOptionBinding extends ViewDataBinding {
  public DialogBasicBinaryOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView image, TextView title, Button primaryButton,
                           Button secondaryButton, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Same views as the first overload, with the message placed before the buttons.
   */
  public DialogBasicBinaryOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView image, TextView title, TextView message, Button primaryButton,
                           Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
