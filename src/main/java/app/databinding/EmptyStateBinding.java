/*
 * Concrete binding for an empty state screen: a ConstraintLayout with a Lottie illustration, a
 * message and two buttons, handed to LottieButtonsBinding. There are no bound variables. The class
 * only maps the views once, tags the root with itself, and tracks a single pending-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.zalnolor.incontrol.R;

public class EmptyStateBinding extends LottieButtonsBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.illustration, 1);
  viewIds.put(R.id.message, 2);
  viewIds.put(R.id.secondary_button, 3);
  // Slots run from 1 to 4 in this order. The constructor passes slot 4 (primary) before slot 3
  // (secondary) to match the base constructor.
  viewIds.put(R.id.primary_button, 4);
 }

 public long mDirtyFlags = -1L;

 public EmptyStateBinding(final DataBindingComponent bindings, final View root) {
  // Five slots hold the root plus the four views listed in viewIds.
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private EmptyStateBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  super(bindings, root, 0, (LottieAnimationView)views[1], (TextView)views[2], (Button)views[4], (Button)views[3]);
  ((ConstraintLayout)views[0]).setTag(null);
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
  // Returns false for every field because nothing is observed.
  return false;
 }

 @Override
 public boolean setVariable(final int variableId, final Object variable) {
  return true;
 }
}
