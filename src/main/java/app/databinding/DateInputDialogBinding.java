/*
 * Concrete binding for a date-input dialog. The public constructor collects the layout's views
 * into an array with mapBindings, and the private one casts the array slots to the types
 * AnimationBaseBinding expects. The layout has no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DateInputDialogBinding extends AnimationBaseBinding {
  /**
   * Maps view ids to slots in the bindings array; numbering starts at 1 because slot 0 holds the
   * view cast to BaseAnimationLayout below.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.tietDateInput, 1);
    VIEWS_WITH_IDS.put(R.id.dialog_primary_button, 2);
    VIEWS_WITH_IDS.put(R.id.dialog_secondary_button, 3);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1. Any nonzero
   * value means a rebind is pending.
   */
  public long dirtyFlags = -1L;

  public DateInputDialogBinding(androidx.databinding.DataBindingComponent component, View root) {
    // The 4 is the array size: slot 0 plus the three ids registered above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, 
    VIEWS_WITH_IDS));
  }

  private DateInputDialogBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (de.zalnolor.incontrol.common.BaseAnimationLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
    this.animationLayout.setTag(null);
    // Tagging the root with this binding lets a later lookup on that view return this object.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock keeps this write consistent with hasPendingBindings and executeBindings on other
      // threads.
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
      // Returns true for any id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound; clearing the flags is the whole pass, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
