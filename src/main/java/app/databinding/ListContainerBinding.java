/*
 * Binding for a list header and an items container that sets up no bound values. The constructor
 * hands the header text view and the two LinearLayouts from the bindings array to the parent.
 * Afterwards, dirtyFlags only records whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class ListContainerBinding extends ValueRowBinding {
  /**
   * Views with ids sit at indexes 1 and 2; index 0 is the root LinearLayout, which is also passed
   * to the parent.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.list_header, 1);
    VIEW_ID_MAP.put(R.id.list_items_container, 2);
  }

  public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], 
        (LinearLayout) bindings[0], 
        (LinearLayout) bindings[2]);
    this.firstRow.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so a pass only clears the flag.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 keeps hasPendingBindings true until the next executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {
    // With no observable slots (0 passed to the parent), there is never a field change to handle.
    return false;
  }
}
