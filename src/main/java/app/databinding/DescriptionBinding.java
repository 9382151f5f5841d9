/*
 * Concrete binding for a description dialog whose LinearLayout root holds a DescriptionView and
 * two buttons, with no bound variables. viewIds gives each view a slot in the mapped array, and
 * the private constructor passes those views to DescriptionDialogBinding. The dirty flag only
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class DescriptionBinding extends DescriptionDialogBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  // Slot 0 is the root, secondaryButton takes slot 2 and primaryButton takes slot 3.
  viewIds.put(R.id.decriptionView, 1);
  viewIds.put(R.id.secondaryButton, 2);
  viewIds.put(R.id.primaryButton, 3);
 }

 public long mDirtyFlags = -1L;

 public DescriptionBinding(final DataBindingComponent bindings, final View root) {
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private DescriptionBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  // The arguments follow the base constructor's order (view, primary, secondary) rather than slot
  // order, so slot 3 comes before slot 2.
  super(bindings, root, 0, (DescriptionView)views[1], (Button)views[3], (Button)views[2]);
  ((LinearLayout)views[0]).setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
   // There are no expressions to evaluate, so executing only clears the flag.
   mDirtyFlags = 0;
  }
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if(mDirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   mDirtyFlags = 0x1L;
  }
  this.requestRebind();
 }

 @Override
 public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
  return false;
 }

 @Override
 public boolean setVariable(final int variableId, final Object variable) {
  // Reports success for every id while storing nothing.
  return true;
 }
}
