/*
 * Binds a meter input row: a root LinearLayout that holds a minus and a plus ImageView, a
 * MeterEditText and a MeterTextView, all mapped by id and passed to the base class. No variables
 * or expressions are bound, so invalidateAll sets one dirty flag and schedules a pass,
 * executeBindings clears the flag, and hasPendingBindings is true in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.MeterEditText;
import de.zalnolor.incontrol.common.MeterTextView;

public class MeterInputBindingImpl extends MeterValueBinding {

    /**
     * Ids fill slots 1 to 4 of a five-element array; slot 0 is the root LinearLayout cast in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.minus, 1);
        sViewsWithIds.put(R.id.meterdata_edit, 2);
        sViewsWithIds.put(R.id.meterdata, 3);
        sViewsWithIds.put(R.id.plus, 4);
    }

    public MeterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private MeterInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes display 3, edit field 2, minus 1, plus 4 in that order;
        // moving an id in the map above means changing the matching index here.
        super(bindingComponent, root, 0
                , (MeterTextView) bindings[3]
                , (MeterEditText) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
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
