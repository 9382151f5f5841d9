/*
 * Binds an e-mail entry screen: an included toolbar layout, an error area, the e-mail input field
 * and its layout, an info box and a primary button. The included toolbar binding is attached as a
 * child. It receives invalidation, pending checks, the lifecycle owner and each executeBindings
 * pass. The layout has no variables of its own, so setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class EmailInputBinding extends ActivityForgotPasswordBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots; toolbar_base included in the root fills slot 1, and the id table fills slots 2
    // to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        0,
        new String[] {"toolbar_base"},
        new int[] {1},
        new int[] {R.layout.toolbar_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_container, 2);
    sViewsWithIds.put(R.id.email_input_layout, 3);
    sViewsWithIds.put(R.id.email, 4);
    sViewsWithIds.put(R.id.info_box, 5);
    sViewsWithIds.put(R.id.dialog_primary_button, 6);
  }

  /**
   * Bits: 0x1 means the included toolbar binding changed, 0x2 full invalidation.
   */
  public long mDirtyFlags = -1L;
  public EmailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[6], (TextInputEditText) bindings[4],
        (TextInputLayout) bindings[3], (StateMessageView) bindings[2], (InfoBoxLayout) bindings[5],
        (ToolbarBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // the included toolbar binding is attached to this one as its container
    ViewDataBinding binding = this.footer;
    // Makes the toolbar binding a child of this one, so it is driven through this binding's
    // passes.
    if (binding != null) {
        setContainedBinding(binding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onChangeToolbarLayout((ToolbarBinding) localFieldObject, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // This layout has no bound views of its own, so only the child toolbar has work to do.
        mDirtyFlags = 0;
    }
    executeBindingsOn(footer);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so a full rebind reaches the included views.
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending for this binding.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // LifecycleOwner
  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // The toolbar shares the lifecycle owner, so any LiveData it observes follows the same
      // lifecycle.
      footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }
}
