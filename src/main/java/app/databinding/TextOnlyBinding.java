package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.zalnolor.incontrol.R;

/**
 * Binding with no variables or expressions. O0 therefore only clears the dirty bits.
 */
public class TextOnlyBinding extends SingleTextBinding {
  public long dirtyFlags = -1L;

  public TextOnlyBinding(f_2 bindingComponent, View root) {
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.Y0(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.Ids.dataBinding, this);
    V0();
  }

  @Override
  public void O0() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean T0() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean g1(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void V0() {
    synchronized(this) {
      // Bit 0x1 only marks the initial bind.
      dirtyFlags = 0x1L;
    }
    c1();
  }

  @Override
  public boolean Z0(int localFieldId, Object objectField, int fieldId) {
    return false;
  }
}
