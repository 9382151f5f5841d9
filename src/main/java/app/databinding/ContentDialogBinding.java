/*
 * Binds a content dialog whose root includes a toolbar and holds a title, a text and two buttons.
 * mapBindings fills a six-slot array from the static tables, and the constructor passes those
 * views to the superclass. A dirty bitmask uses 0x1 for toolbar changes and 0x2 for a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * toolbar child, which is the only binding that executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;

public class ContentDialogBinding extends DialogButtonsBinding {

  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);

  public static final SparseIntArray viewIds;
  static {
    includes.setIncludes(0
        , new String[] {"toolbar_base"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_base});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.content_title, 2);
    viewIds.put(R.id.content_text, 3);
    viewIds.put(R.id.dialog_primary_button, 4);
    viewIds.put(R.id.dialog_secondary_button, 5);
  }

  public long mDirtyFlags = -1L;

  public ContentDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private ContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not the slot order: the text at slot 3 comes before
    // the title at slot 2.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (ToolbarBinding) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
        // This binding's own flags are checked first; only when they are clear does the toolbar
        // decide the answer.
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
    // Field id 0 is the only change that marks the toolbar dirty; other ids return false, so
    // nothing is rescheduled.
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
