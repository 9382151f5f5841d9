/*
 * Declares a binding for a fillable circle with a value text. The constructor keeps references to
 * the circle and the text only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.FillableCircleView;

public abstract class FillableCircleBinding extends ViewDataBinding {
  @NonNull
  public final FillableCircleView fillableCircle;

  @NonNull
  public final TextView valueText;

  /**
   * valueTextLayout and valueTextContainer are accepted to match the subclass call but are not
   * stored, so they cannot be reached through this binding.
   */
  public FillableCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FillableCircleView fillableCircle, TextView valueText, RelativeLayout valueTextLayout,
      LinearLayout valueTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillableCircle = fillableCircle;
    this.valueText = valueText;
  }
}
