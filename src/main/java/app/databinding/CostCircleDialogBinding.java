/*
 * Concrete binding for the cost-circle dialog layout, with a header, chart, three legend items and
 * a close button. It has no variables and no observed fields. The constructor maps seven view
 * slots, passes them to CostCircleBaseBinding and invalidates once. A rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CostCircleDialogBinding extends CostCircleBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Slot numbers are positions in the array that mapBindings fills. They are not the order
        // of the base constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_header, 1);
        // The costCircleLayout id lands in slot 2, which the constructor casts to
        // CircularBarChart.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.costCircleLayout, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.legend_first_item, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.legend_second_item, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.legend_third_item, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.close_button, 6);
    }

    public CostCircleDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CostCircleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base parameters: close button 6, chart 2, header 1, then
        // legends 3, 4 and 5. A wrongly typed view fails here with ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (de.zalnolor.incontrol.common_ui.widget.CircularBarChart) bindings[2], (android.widget.TextView) bindings[1], (de.zalnolor.incontrol.common_ui.views.costcircle.CostCircleLegendItem) bindings[3], (de.zalnolor.incontrol.common_ui.views.costcircle.CostCircleLegendItem) bindings[4], (de.zalnolor.incontrol.common_ui.views.costcircle.CostCircleLegendItem) bindings[5]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under the dataBinding key lets the library return this
        // object for that view.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so this only clears the pending state.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 and schedules a rebind pass that calls executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
