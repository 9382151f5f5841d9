/*
 * Base binding type for a row with a switch, title and description texts, and a divider. The
 * m-prefixed fields hold the values passed to the abstract setters, which subclasses implement to
 * apply them to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBinding extends ViewDataBinding {
  public Boolean mEnabled;

  public String mLabel;

  public Boolean mVisible;

  public Boolean mChecked;

  public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

  public String mSubLabel;

  @SuppressWarnings("unused")
  public final View divider;

  @SuppressWarnings("unused")
  public final SwitchCompat switchView;

  @SuppressWarnings("unused")
  public final TextView titleView;

  @SuppressWarnings("unused")
  public final TextView descriptionView;

  public SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, TextView titleView, SwitchCompat switchView,
      TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = titleView;
    this.switchView = switchView;
    this.descriptionView = descriptionView;
  }

  /**
   * No field here stores highlighted; subclasses decide how to keep and apply it.
   */
  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener);

  public abstract void setLabel(String label);

  public abstract void setSubLabel(String subLabel);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setVisible(Boolean visible);

  public abstract void setChecked(Boolean checked);
}
