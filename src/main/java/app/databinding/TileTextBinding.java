/*
 * Concrete SubmitMeterReadingBaseBinding for a ConstraintLayout page with one text view and an
 * optional view in slot 1. When that view is present, it is passed to
 * InvoicingViewBinder.bindRootView. The binding accepts variable id 25 but only casts the value,
 * and executeBindings clears the dirty mark without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.invoicing.ui.InvoicingViewBinder;
import app.onboarding.pages.OnboardingPageFiveItem;

import de.zalnolor.incontrol.R;

public class TileTextBinding extends SubmitMeterReadingBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tile_five_text, 2);
    }

    public long mDirtyFlags = -1;

    public TileTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the optional view and 2 the text view from VIEW_IDS; slot
        // 1 has no id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TileTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        super(bindingComponent, root, 0, (TextView) bindings2[2], 5);
        final View viewByNameInclude = (View) bindings2[1];
        // Slot 1 can be null, so bindRootView is called only when a view was found there.
        if (viewByNameInclude != null) {
            InvoicingViewBinder.bindRootView((View) bindings2[1]);
        }

        final ConstraintLayout bindingRoot = (ConstraintLayout) bindings2[0];
        bindingRoot.setTag(null);

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this binding ever sets; setVariable adds none.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // For id 25, a value of another type fails the cast with a ClassCastException, while null
        // passes it; every other id returns false.
        if (25 == variableId) {
            // the item is accepted but not bound by this layout
            final OnboardingPageFiveItem pageItem = (OnboardingPageFiveItem) variable;
        } else {
            variableSet = false;
        }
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
