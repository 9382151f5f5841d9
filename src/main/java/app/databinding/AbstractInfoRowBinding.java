/*
 * Abstract binding base for a row with a title, a subtitle, a leading icon and a trailing arrow,
 * each stored once in a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoRowBinding extends ViewDataBinding {
 public final TextView title;
 public final ImageView icon;
 public final TextView subtitle;
 public final ImageView arrow;

 public AbstractInfoRowBinding(final Object ignored, final View root, final int id, final TextView title, final ImageView icon, final TextView subtitle, final ImageView arrow) {
  super(ignored, root, id);
  this.title = title;
  this.icon = icon;
  this.subtitle = subtitle;
  this.arrow = arrow;
 }
}
