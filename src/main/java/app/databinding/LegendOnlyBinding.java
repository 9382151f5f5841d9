/*
 * Binds a reduced legend: a ConstraintLayout root plus a color image, a header and a currency
 * amount found by id in slots 1 to 3. It shares the legendColorExplanation id with LegendBinding
 * but uses its own header and amount ids. The constructor hands the views to the parent, tags the
 * root and calls invalidateAll. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;

public class LegendOnlyBinding extends ContentIconBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.legendColorExplanation, 1);

        viewIdIndex.put(R.id.legendOnlyHeader, 2);

        viewIdIndex.put(R.id.legendOnlyAmount, 3);

    }

    public LegendOnlyBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three entries in viewIdIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private LegendOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is image (slot 1), amount (slot 3), header (slot 2), so the amount
        // precedes the header here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]

            , (CurrencyTextView) bindings[3]

            , (TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // A nonzero flag keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
