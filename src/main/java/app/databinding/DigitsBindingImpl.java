/*
 * Binds a layout that holds two image views, one for integer digits and one for decimal digits,
 * and has no variables and nothing to compute. Construction maps the inflated views into a
 * three-slot array, passes the two images up, tags the root with this binding and marks it dirty;
 * executeBindings then only clears the flag.
 */
package app.databinding;

import android.view.View;

public class DigitsBindingImpl extends ImagePairBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is the root
     * layout, which needs no id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.integer_digits, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.decimal_digits, 2);
    }

    public DigitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DigitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on its root under the dataBinding id, which is where the library
        // looks when asked for a view's binding.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
