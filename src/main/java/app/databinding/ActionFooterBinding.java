/*
 * Exposes a button and a nested ToolbarBinding for one layout, plus a mutable state model field.
 * The constructor only stores the two views, and a subclass has to implement the abstract
 * setStateModel to accept the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.banner.RampDownListener;

public abstract class ActionFooterBinding extends ViewDataBinding {
  public final Button button;

  public final ToolbarBinding footer;

  public RampDownListener stateModel;

  public ActionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ToolbarBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.footer = footer;
  }

  public abstract void setStateModel(RampDownListener stateModel);
}
