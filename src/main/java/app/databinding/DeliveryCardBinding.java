/*
 * Concrete binding for a card layout with a value text, an installment label and value, and a grid
 * that holds an icon, a label and a description. The constructor maps eight slots, passes seven
 * typed views to LabelGridBinding, clears the root tag and schedules a rebind. The layout has no
 * bound variables: setVariable stores nothing, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class DeliveryCardBinding extends LabelGridBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_value, 1);
        sViewsWithIds.put(R.id.plus_wrapper, 2);
        sViewsWithIds.put(R.id.plus_icon, 3);
        sViewsWithIds.put(R.id.plus_label, 4);
        sViewsWithIds.put(R.id.plus_description, 5);
        sViewsWithIds.put(R.id.installment_label, 6);
        sViewsWithIds.put(R.id.installment_value, 7);
    }

    public long mDirtyFlags = -1L;

    public DeliveryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * The casts run in slot order 1, 6, 7, 5, 3, 4, 2 because the arguments follow the superclass
     * parameter list, not the id table. Putting a slot in the wrong position either throws
     * ClassCastException or hands the wrong view to the superclass.
     */
    private DeliveryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (GridLayout) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
