/*
 * Concrete binding for a LinearLayout holding one primary dialog button, with no variables or
 * expressions. mapBindings fills a two-slot array, and the private constructor hands the button to
 * AbstractDialogButtonBinding. invalidateAll and executeBindings only set and clear a pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogPrimaryButtonBinding extends AbstractDialogButtonBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.dialog_primary_button, 1);
 }

 public long mDirtyFlags = -1L;

 public DialogPrimaryButtonBinding(final DataBindingComponent bindings, final View root) {
  // Two slots: index 0 for the root layout and index 1 for dialog_primary_button.
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private DialogPrimaryButtonBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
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
   // Every rebind request sets the single bit 0, which the next executeBindings clears.
   mDirtyFlags = 0x1L;
  }
  this.requestRebind();
 }

 @Override
 public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
  // Nothing is observed, so no field change ever triggers a rebind.
  return false;
 }

 @Override
 public boolean setVariable(final int variableId, final Object variable) {
  return true;
 }
}
