/*
 * Concrete binding for a meter-type options layout holding an auto-detection option frame and a
 * LinearLayout of options. A three-slot view array from mapBindings is cast and passed to
 * FrameContainerBaseBinding. The binding then tags the root with itself and starts with one dirty
 * bit, which executeBindings clears without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class MeterTypeOptionsBinding extends FrameContainerBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.option_auto_detection, 1);
    VIEWS_WITH_IDS.put(R.id.meter_type_options, 2);
  }

  public long dirtyFlags = -1L;

  public MeterTypeOptionsBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Three slots: the FrameLayout root at 0 and the two ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, 
    VIEWS_WITH_IDS));
  }

  private MeterTypeOptionsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The options list (slot 2) comes before the auto-detection frame (slot 1) because that is the
    // superclass parameter order.
    super(component, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The single pending bit set here is what hasPendingBindings reports until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
      requestRebind();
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
