/*
 * Binds the change-password screen. The static tables tell mapBindings where each view and the
 * included toolbar sit in a nine-slot array. The constructor hands those views to the superclass
 * and links the toolbar as a child binding. The other methods keep a small dirty bitmask in step
 * with that child: bit 0x1 marks a toolbar change and 0x2 a full rebind. executeBindings clears
 * both bits and only re-runs the toolbar's bindings, so this binding sets no view values itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class ChangePasswordBinding extends ActivityChangePasswordBinding {

  /**
   * The root, at index 0, includes one toolbar_base layout, whose binding lands at index 1 of the
   * nine-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);

  public static final SparseIntArray viewIds;
  static {
    includes.setIncludes(0
        , new String[] {"toolbar_base"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_base});
    // Index 0 is the root and index 1 the toolbar, so the seven views with ids take slots 2 to 8
    // in this order.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.error_container, 2);
    viewIds.put(R.id.old_password_layout, 3);
    viewIds.put(R.id.old_password, 4);
    viewIds.put(R.id.new_password_layout, 5);
    viewIds.put(R.id.new_password, 6);
    viewIds.put(R.id.info_box, 7);
    viewIds.put(R.id.dialog_primary_button, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the toolbar, which onFieldChange watches as local field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[8]
        , (StateMessageView) bindings[2]
        , (InfoBoxLayout) bindings[7]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (ToolbarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the included toolbar binding to this one before the first invalidateAll, which also
    // invalidates the toolbar.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
            return true;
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
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(this.toolbar);
}
}
