/*
 * Holds a meter editing view and an action button for one layout. A concrete subclass passes them
 * to the constructor, which forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterEditView;

public abstract class FragmentSyviVoProfileConsumptionBinding extends ViewDataBinding {
  public final MeterEditView meterEditView;

  public final Button actionButton;

  public FragmentSyviVoProfileConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeterEditView meterEditView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meterEditView = meterEditView;
    this.actionButton = actionButton;
  }
}
