/*
 * Holds typed references to the views of one card layout, so callers reach its title, description,
 * two icons, two buttons and two frames without looking them up by id. A concrete subclass finds
 * the views and passes them to the constructor, and this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
  public final TextView titleView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView descriptionView;

  public final ImageView iconView;

  public final FrameLayout firstFrame;

  public final ImageView arrowIcon;

  public final FrameLayout secondFrame;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and each view argument is kept in
   * the final field of the same name.
   */
  public ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Button primaryButton, Button secondaryButton, TextView descriptionView,
      ImageView iconView, FrameLayout firstFrame, ImageView arrowIcon, FrameLayout secondFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.firstFrame = firstFrame;
    this.arrowIcon = arrowIcon;
    this.secondFrame = secondFrame;
  }
}
