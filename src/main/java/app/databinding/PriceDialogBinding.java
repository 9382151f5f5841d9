/*
 * Concrete binding for a price-entry dialog layout. It covers a warning view, a message, base and
 * working price inputs, gross and net radio buttons, a net hint, and two dialog buttons. The
 * constructor maps ten slots, passes nine views to FragmentSyviVoOnboardingPriceBinding and
 * invalidates once. The binding has no variables or observed fields, so a rebind only clears its
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PriceDialogBinding extends FragmentSyviVoOnboardingPriceBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the id list order. The LinearLayout root takes slot 0.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.price_warning, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.yello_friends_onboarding_price_message, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.basePriceEditText, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.workingPriceEditText, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bruttoButton, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.nettoButton, 6);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.nettoMessage, 7);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_primary_button, 8);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_secondary_button, 9);
    }

    public PriceDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PriceDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in FragmentSyviVoOnboardingPriceBinding's parameter order. The two edit texts (3, 4), radio
        // buttons (5, 6) and buttons (8, 9) share types, so a swap would not fail at the cast.
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputEditText) bindings[3], (android.widget.RadioButton) bindings[5], (android.widget.Button) bindings[8], (android.widget.Button) bindings[9], (android.widget.RadioButton) bindings[6], (android.widget.TextView) bindings[7], (de.zalnolor.incontrol.common.StateMessageView) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[4], (android.widget.TextView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the binding on the root under the dataBinding key.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // Starts with one pending pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so this only clears the pending state.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until executeBindings runs after an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 and schedules a rebind pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

}
