/*
 * Declares a binding for a stepper dialog. Its views are an icon, two Stepper views, decrement and
 * increment buttons, a digital display, summary and footer layouts, a submit button, a root
 * ConstraintLayout, and hint and error texts. The constructor keeps twelve of the fourteen views
 * it receives. The static inflate method builds a binding from the dialog_meter_not_recognized
 * layout using the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.DigitalDisplay;
import de.zalnolor.incontrol.common_ui.views.Stepper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class StepperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Stepper quantityStepper;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final DigitalDisplay digitalDisplay;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final Stepper secondStepper;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView errorView;

  /**
   * Assigned 0 in the static block below. Nothing in this class reads it.
   */
  public static final int STATE_DEFAULT;

  static {
    STATE_DEFAULT = 0;
  }

  /**
   * arrowSpacer and usageSummary are accepted but not stored, so no field exposes them.
   */
  public StepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Stepper quantityStepper, ImageView arrowSpacer, Button decrementButton,
      Button incrementButton, DigitalDisplay digitalDisplay, LinearLayout summaryLayout,
      Stepper secondStepper, LinearLayout footerLayout, Button submitButton,
      ConstraintLayout rootLayout, TextView usageSummary, TextView hintView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.quantityStepper = quantityStepper;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.digitalDisplay = digitalDisplay;
    this.summaryLayout = summaryLayout;
    this.secondStepper = secondStepper;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  /**
   * inflateInternal is generic, so its result is returned as a StepperBinding without an explicit
   * cast. The binding created for dialog_meter_not_recognized must be of this type, or the call
   * fails with a ClassCastException. With attachToRoot true, the inflated view is added to root.
   */
  public static StepperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_meter_not_recognized, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
