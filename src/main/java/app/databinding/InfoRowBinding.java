/*
 * Abstract data binding base for a row with a left icon, a title, a right icon and a subtitle. It
 * also offers a static inflate helper that builds the binding through the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class InfoRowBinding extends ViewDataBinding {

  /**
   * Assigned once, to 0, in the static block below.
   */
  public static final int INITIAL_VALUE;

  public final ImageView leftIcon;

  public final TextView titleView;

  public final ImageView rightIcon;

  public final TextView subtitleView;

  static {
    INITIAL_VALUE = 0;
  }

  public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, TextView titleView, ConstraintLayout constraintLayout,
      ImageView rightIcon, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.titleView = titleView;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
  }

  public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.teaser_tile under the given parent, attaching it only when attachToRoot is
    // true, and uses the default DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teaser_tile, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
