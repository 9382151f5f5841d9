/*
 * Concrete binding for a NestedScrollView root that wraps a single LinearLayout, with no
 * variables. The constructor locates the container by id, passes it to LinearContainerBaseBinding,
 * tags the root with this binding and calls invalidateAll. After that, executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class EntryContainerBinding extends LinearContainerBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.entry_container, 1);
    }

    public long mDirtyFlags = -1;

    public EntryContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are enough: slot 0 is the scroll root and slot 1 is the entry container from
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private EntryContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        super(bindingComponent, root, 0, (LinearLayout) bindings2[1]);

        // The cast throws a ClassCastException if the layout's root is any other view type.
        final NestedScrollView bindingRoot = (NestedScrollView) bindings2[0];
        bindingRoot.setTag(null);

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so resetting the flag to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
