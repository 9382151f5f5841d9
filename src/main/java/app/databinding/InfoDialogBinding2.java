package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

/**
 * Binding of the dialog shown when a late meter reading completed the data: icon, title, message
 * and two buttons.
 */
public class InfoDialogBinding2 extends TwoButtonDialogBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_icon, 1);
    sViewsWithIds.put(R.id.dialog_title, 2);
    sViewsWithIds.put(R.id.dialog_message, 3);
    sViewsWithIds.put(R.id.dialog_secondary_button, 4);
    sViewsWithIds.put(R.id.dialog_primary_button, 5);
  }

  public long mDirtyFlags = -1L;
  public InfoDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private InfoDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent order differs from the id order: icon 1, message 3, primary 5, secondary 4, title
    // 2.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (Button) bindings[5],
        (Button) bindings[4], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With the initial bit set, hasPendingBindings reports work until executeBindings clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }
}
