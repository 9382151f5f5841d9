/*
 * Binds a warning dialog made of a description view and primary and secondary buttons under a
 * LinearLayout root, and has no variables. The constructor maps the three ids into slots, passes
 * the buttons and the description to the base class, tags the root with this binding and
 * invalidates it; each later pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

public class WarningDialogBindingImpl extends DescriptionButtonsBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.warningMessage, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.primary_button, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.secondary_button, 3);
    }

    public WarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the primary button, the secondary button and then the description,
        // so slots 2, 3 and 1 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (de.zalnolor.incontrol.common.DescriptionView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

    /**
     * Returns true only until executeBindings has cleared the single 0x1 flag.
     */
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
