/*
 * Concrete binding for the main toolbar, whose root is the Toolbar itself, holding an icon and a
 * title text that are passed to ToolbarMainBinding. No variables are bound. The class maps its
 * views once, registers itself on the root and keeps only a pending-rebind flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class ToolbarMainBindingImpl extends ToolbarMainBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  viewIds.put(R.id.toolbar_title, 1);
  // The root is slot 0 and becomes the toolbar field, the title is slot 1 and the icon slot 2. The
  // icon is passed to the base before the title.
  viewIds.put(R.id.toolbar_icon, 2);
 }

 public long mDirtyFlags = -1L;

 public ToolbarMainBindingImpl(final DataBindingComponent bindings, final View root) {
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private ToolbarMainBindingImpl(final DataBindingComponent bindings, final View root, final Object[] views) {
  super(bindings, root, 0, (Toolbar)views[0], (ImageView)views[2], (TextView)views[1]);
  // toolbar is the root from slot 0, so this clears the root's tag before the binding is stored on
  // it.
  this.toolbar.setTag(null);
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
  // Nothing observable is registered, so field changes never request a rebind.
  return false;
 }

 @Override
 public boolean setVariable(final int variableId, final Object variable) {
  return true;
 }
}
