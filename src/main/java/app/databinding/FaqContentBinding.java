/*
 * Concrete binding for FAQ content: a NestedScrollView root holding a LinearLayout, a headline and
 * a body text, all passed to TwoTextBinding. It binds no variables. Construction maps the views
 * through viewIds, clears the root's tag, registers the binding on the root and schedules one
 * rebind, which merely clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class FaqContentBinding extends TwoTextBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.fragmentFaqContent, 1);
  viewIds.put(R.id.contentHeadline, 2);
  viewIds.put(R.id.contentBody, 3);
 }

 public long mDirtyFlags = -1L;

 public FaqContentBinding(final DataBindingComponent bindings, final View root) {
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private FaqContentBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  // The base receives body, headline and then layout, the reverse of the slot numbers 3, 2 and 1.
  super(bindings, root, 0, (TextView)views[3], (TextView)views[2], (LinearLayout)views[1]);
  ((NestedScrollView)views[0]).setTag(null);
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
   // Bit 0 is the only flag used, and requestRebind schedules the executeBindings call that clears
   // it.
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
  return true;
 }
}
