/*
 * Abstract data binding base with three constructor shapes: one takes two buttons, one a button
 * and an icon, and one a text view and an int. Each forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleButtonBinding extends ViewDataBinding {

  public SimpleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public SimpleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public SimpleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, int dummy) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
