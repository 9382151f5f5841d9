/*
 * Binds a dialog with a linkable text and a close button, and holds no variables or observed
 * fields. The constructor maps three slots, passes the two views to the superclass and stores
 * itself on the root. Its only dirty bit, 0x1, is set by invalidateAll and cleared by
 * executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class LearnMoreBinding extends DialogMekExplanationKwhappBinding  {

  /**
   * Slot 0 is the root, so learn_more takes slot 1 and close_button slot 2.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
        // views that have IDs
        viewIds.put(R.id.learn_more, 1);
        viewIds.put(R.id.close_button, 2);
  }

  public long mDirtyFlags = -1L;

  public LearnMoreBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }
  private LearnMoreBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because nothing is observed, which is why onFieldChange returns false
    // for every id.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (LinkableTextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
}
