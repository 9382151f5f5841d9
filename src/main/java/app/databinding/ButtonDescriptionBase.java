/*
 * Abstract data-binding base exposing a button, a description view and the binding of an included
 * toolbar layout as public final fields, all assigned once after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDescriptionBase extends ViewDataBinding {
  public final android.widget.Button button;
  public final de.zalnolor.incontrol.common.DescriptionView descriptionView;
  /**
   * Binding of a nested layout rather than a plain view; that layout's views are reached through
   * this object.
   */
  public final AbstractToolbarBinding headerBinding;

  public ButtonDescriptionBase(Object component, View root,
      int localFieldCount, android.widget.Button button,
      de.zalnolor.incontrol.common.DescriptionView descriptionView,
      AbstractToolbarBinding headerBinding) {
    super(component, root, localFieldCount);
    this.button = button;
    this.descriptionView = descriptionView;
    this.headerBinding = headerBinding;
  }
}
