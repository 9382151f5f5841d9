/*
 * Binding for a layout whose root is a single TextView, with no bound values. mapBindings finds
 * one view, at index 0, which becomes the parent's textView. After that, dirtyFlags only marks
 * whether the first pass has run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class TextOnlyBinding extends SingleTextBinding {
  public long dirtyFlags = -1L;

  public TextOnlyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Clears the layout tag, so the view's tag slot is free once the binding has found it.
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Every variable id is reported as set and then ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {
    return false;
  }
}
