/*
 * Holds a container with an icon and a text label for one layout. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public static final int defaultState = 0;

  public final LinearLayout container;

  public final ImageView iconView;

  public final AppCompatTextView labelView;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView iconView, AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
