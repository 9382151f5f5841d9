/*
 * Binds an info box made of a container, an icon and a message text, and passes these views to the
 * parent binding type. The layout has no variables, so executeBindings only clears the pending
 * flag and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class AttentionInfoBoxBinding extends IconTextBinding {
  /**
   * The icon and message are found by id in slots 1 and 2; the root container fills slot 0 through
   * its layout tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.attention_info_box_icon, 1);
    sViewsWithIds.put(R.id.attention_info_box_message, 2);
  }

  public long mDirtyFlags = -1L;
  public AttentionInfoBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AttentionInfoBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1],
        (AppCompatTextView) bindings[2]);
    // container is the parent type's field for slot 0; its layout tag is cleared here.
    this.container.setTag(null);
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
        // Marks one pending pass, so hasPendingBindings stays true until the first
        // executeBindings.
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
