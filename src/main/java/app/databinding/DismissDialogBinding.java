/*
 * Concrete binding for a dismiss dialog whose LinearLayout root contains one OK button, which is
 * passed to SingleButtonBase. No variables are bound: invalidateAll sets the dirty flag during
 * construction and executeBindings clears it. hasPendingBindings is therefore true only between an
 * invalidation and the next execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DismissDialogBinding extends SingleButtonBase {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  // Maps btnOkDismiss to slot 1 of the mapped array; slot 0 is the root.
  viewIds.put(R.id.btnOkDismiss, 1);
 }

 public long mDirtyFlags = -1L;

 public DismissDialogBinding(final DataBindingComponent bindings, final View root) {
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private DismissDialogBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  super(bindings, root, 0, (Button)views[1]);
  ((LinearLayout)views[0]).setTag(null);
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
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
  // Returns true for any id, so setting an unknown variable is accepted without effect.
  return true;
 }
}
