/*
 * Concrete binding for a ConstraintLayout with two text views and no variables. The constructor
 * locates both views by id, hands them to TextPairBaseBinding, registers itself on the root and
 * marks itself dirty. executeBindings writes nothing to the views, so the flag methods only track
 * whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class ConsumptionBinding extends TextPairBaseBinding {

    /**
     * Maps layout ids to slots in the array returned by mapBindings, where slot 0 is always the
     * root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.consumption, 1);
        VIEW_IDS.put(R.id.counter_details, 2);
    }

    public long mDirtyFlags = -1;

    public ConsumptionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: 0 is the root, 1 the consumption text and 2 the
        // counter details, so the private constructor can cast each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ConsumptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        super(bindingComponent, root, 0, (TextView) bindings2[1], (TextView) bindings2[2], (ConstraintLayout) bindings2[0]);

        final ConstraintLayout bindingRoot = (ConstraintLayout) bindings2[0];
        bindingRoot.setTag(null);

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1, and this call replaces that with 1; hasPendingBindings then
            // reports true until executeBindings resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
