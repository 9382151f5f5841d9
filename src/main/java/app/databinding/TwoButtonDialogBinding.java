/*
 * Holds typed references to a dialog layout with an icon, a title, a subtitle and positive and
 * negative buttons, and inflates that layout. inflate goes through ViewDataBinding.inflateInternal
 * with a fixed layout resource and the default binding component. The binding the framework
 * creates for that layout is returned as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public abstract class TwoButtonDialogBinding extends ViewDataBinding {
  public static final int defaultState = 0;

  public final ImageView iconView;

  public final TextView titleView;

  public final Button positiveButton;

  public final Button negativeButton;

  public final TextView subtitleView;

  public TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, Button positiveButton, Button negativeButton,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.subtitleView = subtitleView;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true the inflated view is added to root, and
   * when it is false root only supplies the layout parameters.
   */
  public static TwoButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_view_meter_reading_late_transmission_complete, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
