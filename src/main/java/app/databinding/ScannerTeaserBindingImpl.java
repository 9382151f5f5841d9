/*
 * Binding for the scanner teaser layout, whose root is a BaseAnimationLayout; it binds no data.
 * The constructor maps six views through the id table, hands them to ScannerTeaserBinding and
 * schedules one pass, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseAnimationLayout;

public class ScannerTeaserBindingImpl extends ScannerTeaserBinding {
  public long dirtyFlags = -1;

  /**
   * The secondary button is mapped to slot 4 and the primary to slot 5. The constructor passes
   * slot 5 as primary and slot 4 as secondary to match the base constructor's order.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.scannerTeaserView, 1);
    VIEW_IDS.put(R.id.title, 2);
    VIEW_IDS.put(R.id.description, 3);
    VIEW_IDS.put(R.id.dialog_secondary_button, 4);
    VIEW_IDS.put(R.id.dialog_primary_button, 5);
  }

  public ScannerTeaserBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private ScannerTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] vslib) {
    // Arguments follow the base order: description from slot 3, the buttons from slots 5 and 4,
    // the teaser layout from slot 1 and the title from slot 2.
    super(bindingComponent, root, 0, (TextView) vslib[3], (Button) vslib[5], (Button) vslib[4], (LinearLayout) vslib[1], (TextView) vslib[2]);
    ((BaseAnimationLayout) vslib[0]).setTag(null);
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
      // Bit 1 alone marks pending work; hasPendingBindings is true from here until the pass runs.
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
    // Every variable id is reported as handled, and nothing is stored.
    return true;
  }
}
