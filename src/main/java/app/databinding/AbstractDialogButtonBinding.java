/*
 * Abstract binding base for a layout with one Button, which the constructor stores in a final
 * field that is never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogButtonBinding extends ViewDataBinding {
 public final Button button;

 public AbstractDialogButtonBinding(final Object ignored, final View root, final int id, final Button button) {
  super(ignored, root, id);
  this.button = button;
 }
}
