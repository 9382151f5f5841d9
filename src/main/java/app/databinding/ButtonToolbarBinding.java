/*
 * Binds a layout with a button and an included toolbar layout, and forwards button clicks to a
 * RampDownListener. The included toolbar binding is attached as a child. Invalidation,
 * pending-state checks, the lifecycle owner and each executeBindings pass are all passed on to it.
 * The listener is set through setVariable or setStateModel, and the click handler reads it at
 * click time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.banner.RampDownListener;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;

public class ButtonToolbarBinding extends ActionFooterBinding implements ClickHandler.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Three slots; the toolbar_base layout included in the root (slot 0) fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[] {"toolbar_base"},
        new int[] {2},
        new int[] {R.layout.toolbar_base});
  }

  /**
   * Bits: 0x1 means the included toolbar binding changed, 0x2 the state model was set, 0x4 full
   * invalidation.
   */
  public long mDirtyFlags = -1L;
  public final View.OnClickListener mCallback2;

  public ButtonToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private ButtonToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[1], (ToolbarBinding) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.button.setTag(null);
    // the included toolbar binding is attached to this one as its container
    ViewDataBinding binding = this.footer;
    // Makes the toolbar binding a child of this one, so it is driven through this binding's
    // passes.
    if (binding != null) {
        setContainedBinding(binding);
    }
    root.setTag(R.id.dataBinding, this);
    // Source id 1; onClick ignores the id, so every click on the button reaches onContinue.
    mCallback2 = new ClickHandler(this, 1);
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
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    RampDownListener stateModel = this.stateModel;
    // A click while no state model is set does nothing.
    boolean stateModelJavaLangObjectNull = (stateModel) != (null);
    if (stateModelJavaLangObjectNull) {

      stateModel.onContinue();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      // Only full invalidation installs the listener. The 0x2 bit from setStateModel needs no view
      // change, because the listener looks up stateModel when clicked.
      if ((dirtyFlags & 0x4L) != 0) {
          this.button.setOnClickListener(mCallback2);
      }
    // Runs the toolbar's own pending bindings after this layout's.
    executeBindingsOn(footer);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      // The toolbar gets the same lifecycle owner, so any LiveData it observes follows the same
      // lifecycle.
      footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
        // Id 14 is the state model. A value of another type throws ClassCastException, and other
        // ids return false.
        if (14 == variableId) {
            setStateModel((RampDownListener) variable);
        }
          else {
            variableSet = false;
        }
      return variableSet;
  }

  @Override
  public void setStateModel(@Nullable RampDownListener stateModel) {
    this.stateModel = stateModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }
}
