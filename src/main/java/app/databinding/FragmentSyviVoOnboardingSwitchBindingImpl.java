/*
 * Binds a layout with a LinearLayout root and two dialog buttons, primary and secondary, both
 * found by id. Construction maps the tree into three slots, passes the buttons to
 * FragmentSyviVoOnboardingSwitchBinding and stores this binding on the root. There are no
 * variables and no observed fields, so the dirty flag only records that a first pass is due.
 * invalidateAll sets that flag and schedules a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class FragmentSyviVoOnboardingSwitchBindingImpl extends FragmentSyviVoOnboardingSwitchBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the two buttons take slots 1 and 2, and mapBindings is asked for
        // 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_primary_button, 1);
        sViewsWithIds.put(R.id.dialog_secondary_button, 2);
    }

    public FragmentSyviVoOnboardingSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSyviVoOnboardingSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Turns the all-bits starting value of mDirtyFlags into just flag 0 and schedules the
        // first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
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
