/*
 * Base binding type for a layout built around one StateMessageView. Subclasses set its
 * InvoiceEntry model through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.invoices.InvoiceEntry;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class StateMessageBinding extends ViewDataBinding {
  /**
   * Model last passed to setModel, for subclasses to read when binding.
   */
  public InvoiceEntry mModel;

  @SuppressWarnings("unused")
  public final StateMessageView stateMessage;

  public StateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateMessageView stateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateMessage = stateMessage;
  }

  public abstract void setModel(InvoiceEntry model);
}
