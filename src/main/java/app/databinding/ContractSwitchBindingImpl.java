/*
 * Binding for a contract switch row made of an icon view, two text views and a constraint-layout
 * container; it binds no data. The constructor finds the four views through mapBindings and the id
 * table, hands them to the base class and schedules one pass. executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;

public class ContractSwitchBindingImpl extends AbstractContractSwitchBinding {
  public long dirtyFlags = -1;

  /**
   * Resource ids for slots 1 to 3; slot 0 is the container root, which has no entry here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.contractIcon, 1);
    VIEW_IDS.put(R.id.radioTitle, 2);
    VIEW_IDS.put(R.id.radio_details, 3);
  }

  public ContractSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ContractSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] vslib) {
    // Arguments follow the base constructor's order: the icon from slot 1, the container from slot
    // 0, the details text from slot 3 and the title text from slot 2.
    super(bindingComponent, root, 0, (ContractSwitchIconView) vslib[1], (ConstraintLayout) vslib[0], (TextView) vslib[3], (TextView) vslib[2]);
    this.container.setTag(null);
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
    // Reports every variable id as handled without storing anything.
    return true;
  }
}
