/*
 * Concrete binding for a card layout with a header, body text and info box. It declares no
 * variables and no observed fields. The public constructor maps the view tree into four slots,
 * hands them to the base class in its parameter order, and starts with a full invalidation. Every
 * rebind then only clears the dirty flag, so there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardInfoBoxBinding extends AddMeterReadingSecondStepTileBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending. The -1 start value is replaced by invalidateAll before
     * the constructor returns.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.header, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.text_body, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.info_box, 3);
    }

    public CardInfoBoxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the CardView root at 0, plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardInfoBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header, 3 the info box and 2 the body, matching the base constructor's
        // order rather than slot order.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (de.zalnolor.incontrol.common_ui.views.InfoBoxLayout) bindings[3], (android.widget.TextView) bindings[2]);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Storing the binding on the root under the dataBinding key lets the library look it up
        // from the view later.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so executing the bindings only marks them done.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this binding uses. requestRebind then schedules a pass that
            // calls executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
