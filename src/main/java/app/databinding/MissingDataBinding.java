/*
 * Binds a LinearLayout root that holds a ListInfoBox list and two dialog buttons. The constructor
 * maps the tree into four slots and hands the primary button, the secondary button and the list
 * box to ListInfoBoxBinding in that order, which is the reverse of their slot numbers. Nothing
 * here is bound or observed: setVariable keeps no value and onFieldChange declines every change.
 * The single dirty flag only marks that a rebind was requested, until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class MissingDataBinding extends ListInfoBoxBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list box is slot 1, the secondary button slot 2 and the primary button slot 3.
        sViewsWithIds.put(R.id.missing_data_list, 1);
        sViewsWithIds.put(R.id.dialog_secondary_button, 2);
        sViewsWithIds.put(R.id.dialog_primary_button, 3);
    }

    public MissingDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MissingDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (de.zalnolor.incontrol.common_ui.views.ListInfoBox) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // After construction only flag 0 can be set, so true means invalidateAll has run and
            // executeBindings has not yet run.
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
