/*
 * Concrete binding for a rating dialog whose ScrollView root holds a rating bar, a consumption
 * input, and primary and secondary buttons, all passed to AbstractRatingDialogBinding. No values
 * are bound. The dirty flag starts at -1, invalidateAll in the constructor sets it to 1, and
 * executeBindings resets it to 0; hasPendingBindings reports only on this flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;

public class RatingDialogBinding extends AbstractRatingDialogBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 static {
  // Slots: 1 is the rating bar, 2 the input, 3 the primary button and 4 the secondary button; slot
  // 0 is the ScrollView root.
  viewIds.put(R.id.rating_bar, 1);
  viewIds.put(R.id.consumption_editview, 2);
  viewIds.put(R.id.dialog_primary_button, 3);
  viewIds.put(R.id.dialog_secondary_button, 4);
 }

 public long mDirtyFlags = -1L;

 public RatingDialogBinding(final DataBindingComponent bindings, final View root) {
  this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds));
 }

 // the views are mapped once and then handed to the base constructor
 private RatingDialogBinding(final DataBindingComponent bindings, final View root, final Object[] views) {
  // The rating bar sits in slot 1 but is passed last, because the base constructor takes it after
  // the buttons.
  super(bindings, root, 0, (TextInputEditText)views[2], (Button)views[3], (Button)views[4], (AppCompatRatingBar)views[1]);
  ((ScrollView)views[0]).setTag(null);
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
  // Any variable id is accepted and the value is discarded.
  return true;
 }
}
