/*
 * Binds a dialog layout: a relative layout root wrapping a linear layout for the dialog content,
 * and both go to the parent binding. Mapping uses two slots, with the root at 0 and the container
 * id at 1. No variables exist, so the dirty flag only marks a rebind that is pending between
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogContainerBinding extends ContainerLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
    }

    public DialogContainerBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The linear layout from slot 1 is passed first and the root from slot 0 second, which is
        // the parent constructor's parameter order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this instance
        // for the same view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
