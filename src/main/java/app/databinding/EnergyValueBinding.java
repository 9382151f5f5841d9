/*
 * Holds typed references to the views of one value row: a label, a unit, icon, arrow and badge
 * images, and two EnergyTextView values. A concrete subclass supplies the views through the
 * constructor, which forwards the component, root and field count to ViewDataBinding and keeps the
 * views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.EnergyTextView;

public abstract class EnergyValueBinding extends ViewDataBinding {
  public static final int defaultState = 0;

  public final TextView labelView;

  public final TextView unitView;

  public final ImageView iconView;

  public final ImageView arrowView;

  public final ImageView badgeView;

  public final EnergyTextView valueView;

  public final EnergyTextView secondaryValueView;

  public EnergyValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, TextView labelView, TextView unitView, ImageView iconView,
      ImageView arrowView, ImageView badgeView, EnergyTextView valueView,
      EnergyTextView secondaryValueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.unitView = unitView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.valueView = valueView;
    this.secondaryValueView = secondaryValueView;
  }
}
