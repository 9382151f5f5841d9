/*
 * Binds a dialog layout with a ScrollView root, two RadioButtons and a primary Button, passing
 * those three views to ToggleButtonsBinding. The public constructor collects four slots from the
 * view tree and the private one casts them. The constructor sets every dirty bit, and
 * invalidateAll then narrows them to 1. No variables are bound, so executeBindings only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class InstallmentDialogBinding extends ToggleButtonsBinding {

    /**
     * Slots 1 and 2 become the two radio buttons and slot 3 the primary button; slot 0 is the
     * ScrollView root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.installmentCountEqualsMonthCountButton, 1);
        sViewsWithIds.put(R.id.installmentCountLessThanMonthCountButton, 2);
        sViewsWithIds.put(R.id.dialog_primary_button, 3);
    }

    public InstallmentDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private InstallmentDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives the button first, then the radio buttons in slot order 1 and 2, so
        // reordering the slots would swap the radio buttons' roles.
        super(bindingComponent, view, 0, (Button) bindings[3], (RadioButton) bindings[1], (RadioButton) bindings[2]);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value with 1 and schedules a rebind, which then clears it.
        invalidateAll();
    }




    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }




    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }




    @Override
    public boolean onFieldChange(int fieldIndex, @Nullable Object object, int fieldId) {
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts every id with true and stores nothing.
        return true;
    }
}
