/*
 * Binds the submit meter reading layout: it maps a 3-slot array and passes its two buttons to
 * SimpleButtonBinding. The layout binds no values, so executeBindings only clears the flags and
 * setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class SubmitMeterReadingBinding extends SimpleButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_submit_meter_reading_button, 1);
        sViewsWithIds.put(R.id.primary_submit_meter_reading_button, 2);
    }

    /**
     * Bitmask guarded by synchronized(this). It starts as -1 and becomes 0x1 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags;

    public SubmitMeterReadingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 3 slots are the root at 0, the secondary button at 1 and the primary button at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SubmitMeterReadingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The primary button (slot 2) goes first and the secondary button (slot 1) second, to
        // match the base constructor's parameter order.
        super(
                bindingComponent, view, 0,
                (Button) bindings[2],
                (Button) bindings[1]
        );
        this.dirtyFlags = -1L;
        ConstraintLayout containingView = (ConstraintLayout) bindings[0];
        containingView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are set, so clearing the flags completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id returns true even though nothing is stored.
        return variableSet;
    }

}
