/*
 * Binding for a login form layout that includes a toolbar layout and fills the email, password,
 * terms, message and button fields of ActivityRegisterFriendBinding. Ten slots are mapped: slot 1
 * is the included toolbar's own binding, and slots 2 to 9 come from the id table. The toolbar
 * binding is made a contained binding and observed in local field 0. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each forward to it, so the two
 * bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public class LoginFormBindingImpl extends ActivityRegisterFriendBinding {
  /**
   * Include table sized for the 10 mapped views. The static block registers toolbar_base under the
   * root (index 0) and puts its binding in slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);

  public static final SparseIntArray VIEW_IDS;
  static {
    includedLayouts.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.email_input_layout, 2);
    VIEW_IDS.put(R.id.email, 3);
    VIEW_IDS.put(R.id.password_input_layout, 4);
    VIEW_IDS.put(R.id.password, 5);
    VIEW_IDS.put(R.id.dialog_primary_button, 6);
    VIEW_IDS.put(R.id.terms_of_use, 7);
    VIEW_IDS.put(R.id.dialog_secondary_button, 8);
    VIEW_IDS.put(R.id.error_container, 9);
  }

  public long dirtyFlags = -1;

  public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, VIEW_IDS));
  }

  private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Field count 1 reserves slot 0 for observing the toolbar binding. Views go in the
    // ActivityRegisterFriendBinding order: views[6] is primary and views[8] secondary.
    super(bindingComponent, root, 1, (Button) views[6], (Button) views[8], (TextInputEditText) views[3], (TextInputLayout) views[2], (StateMessageView) views[9], (TextInputEditText) views[5], (TextInputLayout) views[4], (LinkableTextView) views[7], (ToolbarBinding) views[1]);
    ((RelativeLayout) views[0]).setTag(null);
    // the included toolbar binding gets this binding as its container
    ViewDataBinding binding = toolbar;
    if (binding != null) {
      setContainedBinding(binding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // Flushes the toolbar's pending bindings after clearing this binding's own flags; this layout
    // binds nothing of its own.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only the included toolbar has unflushed changes. This check
    // runs outside the lock.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Invalidating the parent also invalidates the toolbar, so both redo all their bindings on
      // the next pass.
      dirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    boolean isValid = false;
    // Only local field 0, the toolbar, is observed. A change with property id 0 sets bit 1 and
    // returns true, so a rebind is requested; other property ids are ignored.
    if (_localFieldId != 0) {
      return false;
    }
    ToolbarBinding _po = (ToolbarBinding) _obj;
    switch (_fieldProperty) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 1;
          isValid = true;
        }
        break;
    }
    return isValid;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner, so it observes under the same lifecycle
    // as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }
}
