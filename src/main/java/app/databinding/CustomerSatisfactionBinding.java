/*
 * Concrete binding for five customer satisfaction option images inside a ConstraintLayout, with no
 * variables or expressions to bind. mapBindings finds the views through viewIds, and the private
 * constructor hands them to ImageGridBase. The dirty flag only records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class CustomerSatisfactionBinding extends ImageGridBase {
 /**
  * Maps each option view id to its slot in the array that mapBindings returns. Slot 0 is the root
  * layout, so the options fill slots 1 to 5.
  */
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.customer_satisfaction_option_0, 1);
  viewIds.put(R.id.customer_satisfaction_option_1, 2);
  viewIds.put(R.id.customer_satisfaction_option_2, 3);
  viewIds.put(R.id.customer_satisfaction_option_3, 4);
  viewIds.put(R.id.customer_satisfaction_option_4, 5);
 }

 /**
  * Starts at -1 so that every bit is set, until invalidateAll in the constructor narrows the flag
  * to bit 0.
  */
 public long mDirtyFlags = -1L;

 public CustomerSatisfactionBinding(final DataBindingComponent bindings, final View root) {
  // Six slots hold the root plus the five options.
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private CustomerSatisfactionBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  super(bindings, root, 0, (ImageView)views[1], (ImageView)views[2], (ImageView)views[3], (ImageView)views[4], (ImageView)views[5], (ConstraintLayout)views[0]);
  this.rootLayout.setTag(null);
  // Storing the binding as a tag on the root lets DataBindingUtil.getBinding return this instance
  // for that view.
  root.setTag(R.id.dataBinding, this);
  invalidateAll();
 }

 @Override
 public void executeBindings() {
  synchronized(this) {
   // There is nothing to bind, so executing only clears the flag, and hasPendingBindings then
   // returns false.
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
  // Returns true for any id without storing the value, so callers see success even though nothing
  // is bound.
  return true;
 }
}
