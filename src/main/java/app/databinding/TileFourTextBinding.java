/*
 * Concrete binding for a tile layout with one text view, built on SimpleButtonBinding. The
 * constructor maps three slots and calls InvoicingViewBinder.bindRootView on slot 1 when that slot
 * holds a view. It then registers the binding and invalidates it. One variable id, 25, is accepted
 * and type-checked against OnboardingPageFourItem but not kept, and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.invoicing.ui.InvoicingViewBinder;
import app.onboarding.pages.OnboardingPageFourItem;

public class TileFourTextBinding extends SimpleButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tile_four_text is mapped by id, to slot 2. Slot 1 is filled by mapBindings only if
        // the layout tags a view for it.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.tile_four_text, 2);
    }

    public TileFourTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, slot 1, and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TileFourTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view from slot 2 and the literal 4 go to SimpleButtonBinding's constructor.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], 4);
        // Slot 1 can be null, so bindRootView runs only when a view was mapped there.
        if (bindings[1] != null) {
            InvoicingViewBinder.bindRootView((android.view.View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root so the library can look it up.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses bit 1 (value 2) for invalidation, not bit 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 returns true. A value of another type passed with id 25 throws
        // ClassCastException.
        switch (variableId) {
            case 25 :
                // the value is only type-checked, nothing is stored
                OnboardingPageFourItem item = (OnboardingPageFourItem) variable;
                break;
            // Unknown ids return false, so the caller can tell the variable was not taken.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
