package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.zalnolor.incontrol.R;

/**
 * Binding with no variables; the illustration, message and primary button are handed to the
 * superclass.
 */
public class IllustrationMessageBinding extends ButtonTextBinding2 {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Slots 1 to 3 match the casts in the private constructor; slot 0 is the root
    // ConstraintLayout.
    VIEW_ID_MAP.put(R.Ids.illustration, 1);
    VIEW_ID_MAP.put(R.Ids.message, 2);
    VIEW_ID_MAP.put(R.Ids.primary_button, 3);
  }

  public IllustrationMessageBinding(f_2 bindingComponent, View root) {
    // Four slots, from 0 to 3.
    this(bindingComponent, root, ViewDataBinding.Y0(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private IllustrationMessageBinding(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], 
        (TextView) bindings[2], 
        (Button) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
      dirtyFlags = 0x1L;
    }
    c1();
  }

  @Override
  public boolean Z0(int localFieldId, Object objectField, int fieldId) {
    return false;
  }
}
