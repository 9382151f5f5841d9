/*
 * Base binding type for a meter reading row with a caption, title, subtitle, value text, icon,
 * close button and content container, bound to a MeterReadingItem through setModel. inflate builds
 * it from the meter reading row layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.meterreadings.list.MeterReadingItem;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class TextPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Model last passed to setModel, for subclasses to read when binding.
   */
  public MeterReadingItem mModel;

  @SuppressWarnings("unused")
  public final ConstraintLayout container;

  @SuppressWarnings("unused")
  public final TextView captionText;

  @SuppressWarnings("unused")
  public final ImageButton closeButton;

  @SuppressWarnings("unused")
  public final LinearLayout contentLayout;

  @SuppressWarnings("unused")
  public final ImageView iconView;

  @SuppressWarnings("unused")
  public final TextView subtitle;

  @SuppressWarnings("unused")
  public final TextView title;

  @SuppressWarnings("unused")
  public final TextView valueText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText, ConstraintLayout container, LinearLayout contentLayout,
      TextView subtitle, ImageButton closeButton, View seperator4, TextView title,
      ImageView iconView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.captionText = captionText;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.subtitle = subtitle;
    this.title = title;
    this.valueText = valueText;
  }

  public abstract void setModel(MeterReadingItem model);

  public static TextPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated row is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.meter_reading_row, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
