/*
 * Base binding type for a layout with a button and a radio group. It keeps the view references and
 * a model field, and subclasses supply setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import meterreading.reasons.MeterReadingDifferenceReasonContract;

public abstract class ButtonRadioGroupBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setModel, for subclasses to read when binding.
   */
  public MeterReadingDifferenceReasonContract mModel;

  @SuppressWarnings("unused")
  public final Button button;

  @SuppressWarnings("unused")
  public final RadioGroup radioGroup;

  public ButtonRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.radioGroup = radioGroup;
  }

  public abstract void setModel(MeterReadingDifferenceReasonContract model);
}
