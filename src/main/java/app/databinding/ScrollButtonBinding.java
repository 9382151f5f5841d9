/*
 * Concrete binding for a NestedScrollView root containing a single dialog button, with no
 * variables. The constructor locates the button, passes it to ButtonBaseBinding and tags the root
 * with the fixHeightTag string. It then registers itself as the root's binding and marks itself
 * dirty, and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class ScrollButtonBinding extends ButtonBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialog_primary_button, 1);
    }

    public long mDirtyFlags = -1;

    public ScrollButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the scroll root and 1 is the dialog button from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ScrollButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        super(bindingComponent, root, 0, (Button) bindings2[1]);

        // the root is tagged so that its height is kept fixed
        final NestedScrollView bindingRoot = (NestedScrollView) bindings2[0];
        // The tag is a resource string rather than null, so the root carries a marker that can be
        // matched by comparing against the same string.
        bindingRoot.setTag(bindingRoot.getResources().getString(R.string.fixHeightTag));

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
        boolean variableSet = true;
        // Reports every variable id as set, while storing nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
