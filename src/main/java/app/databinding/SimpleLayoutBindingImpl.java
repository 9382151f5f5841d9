/*
 * Binds a layout that has only a root LinearLayout and no child views or variables, so the single
 * slot from mapBindings is the root and executeBindings has nothing to write. invalidateAll sets
 * the one dirty flag and schedules a pass; executeBindings clears it, and hasPendingBindings
 * reports whether that has happened yet.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class SimpleLayoutBindingImpl extends PlaceholderBinding {

    // dirty flags of pending bindings
    public long mDirtyFlags = -1;

    public SimpleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // A one-slot array with no id map, so only the root is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null));
    }

    private SimpleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
