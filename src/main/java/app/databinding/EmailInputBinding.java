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

public class EmailInputBinding extends InputFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 7 slots: root (0), the included toolbar binding (1), and five id-mapped views (2 to 6).
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // toolbar_base is included under the root (slot 0), and its binding fills slot 1.
    sIncludes.setIncludes(
        0,
        new String[] {"toolbar_base"},
        new int[] {1},
        new int[] {R.layout.toolbar_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.Ids.error_container, 2);
    sViewsWithIds.put(R.Ids.email_input_layout, 3);
    sViewsWithIds.put(R.Ids.email, 4);
    sViewsWithIds.put(R.Ids.info_box, 5);
    sViewsWithIds.put(R.Ids.dialog_primary_button, 6);
  }

  public long mDirtyFlags = -1L;
  public EmailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1, because the toolbar binding is the only observed field. It is index 0
    // in Z0.
    super(bindingComponent, root, 1, (Button) bindings[6], (TextInputEditText) bindings[4],
        (TextInputLayout) bindings[3], (StateMessageView) bindings[2], (InfoBoxLayout) bindings[5],
        (ToolbarBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // the included toolbar binding is attached to this one as its container
    ViewDataBinding binding = this.toolbarLayout;
    if (binding != null) {
        binding.o = this;
    }
    root.setTag(R.Ids.dataBinding, this);
    V0();
  }

  @Override
  public boolean Z0(int index, Object localFieldObject, int fieldId) {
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
            // A toolbar change sets bit 0x1. Bit 0x2 is the initial bit that V0 sets.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void O0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // There are no own views to update, so this only clears flags before passing on to the toolbar
    // binding.
    toolbarLayout.P0();
  }

  @Override
  public void V0() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included toolbar is invalidated as well, so both bindings start out with pending work.
    toolbarLayout.V0();
    c1();
  }

  @Override
  public boolean T0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here, even when this binding's own
    // flags are 0.
    if (toolbarLayout.T0()) {
        return true;
    }
    return false;
  }

  // LifecycleOwner
  @Override
  public void f1(@NonNull LifecycleOwner lifecycleOwner) {
    super.f1(lifecycleOwner);
      // Forwards the same lifecycle owner to the included toolbar binding.
      toolbarLayout.f1(lifecycleOwner);
  }

  @Override
  public boolean g1(int variableId, Object variable)  {
      return true;
  }
}
