/*
 * Binding for a scrollable installment form: a text input, two radio buttons and two dialog
 * buttons, with no data bound. The constructor maps six views through the id table, passes them to
 * the base class in its parameter order and schedules one pass. executeBindings only resets the
 * dirty flag, and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;

public class InstallmentBindingImpl extends AbstractFeedbackFormBinding {
  public long dirtyFlags = -1;

  /**
   * Slots 1 to 5 come from these ids; slot 0 is the root ScrollView, which has no entry here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.installmentTiet, 1);
    VIEW_IDS.put(R.id.installmentCountEqualsMonthCountButton, 2);
    VIEW_IDS.put(R.id.installmentCountLessThanMonthCountButton, 3);
    VIEW_IDS.put(R.id.dialog_primary_button, 4);
    VIEW_IDS.put(R.id.dialog_secondary_button, 5);
  }

  public InstallmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private InstallmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The buttons from slots 4 and 5 come first, then the radio buttons from slots 2 and 3 and the
    // input from slot 1, matching the base constructor's order.
    super(bindingComponent, root, 0, (Button) views[4], (Button) views[5], (RadioButton) views[2], (RadioButton) views[3], (TextInputEditText) views[1]);
    ((ScrollView) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this binding sets. hasPendingBindings stays true until the
      // scheduled pass clears it.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
