/*
 * Concrete binding for a provider list layout. It covers a filter input and its layout, a list
 * wrapper holding the RecyclerView, a progress bar, an empty-state text, a bottom space and a
 * primary button. The constructor maps nine slots, passes eight views to FormListBinding and
 * invalidates once. With no variables or observed fields, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProviderListBinding extends FormListBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8. Slot 0 is the LinearLayout root.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.provider_edit_layout, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dnb_provider_filter, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.provider_list_wrapper, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.provider_list, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.provider_list_progress, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.provider_list_empty, 6);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottom_space, 7);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_primary_button, 8);
    }

    public ProviderListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProviderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to FormListBinding's parameters: space 7, button 8, filter input 2,
        // its layout 1, list 4, empty text 6, progress 5, wrapper 3.
        super(bindingComponent, root, 0, (android.widget.Space) bindings[7], (android.widget.Button) bindings[8], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.ProgressBar) bindings[5], (android.widget.FrameLayout) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // Sets the single dirty bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, since nothing is bound.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidation until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
