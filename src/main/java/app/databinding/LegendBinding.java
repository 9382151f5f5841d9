/*
 * Binds a legend row: a ConstraintLayout root in slot 0 and four views found by id in slots 1 to
 * 4. These are a color explanation image, a header, a text and a currency amount. The constructor
 * passes these views to the parent, tags the root with this binding and calls invalidateAll to
 * schedule the first rebind. That rebind's executeBindings only clears the dirty flag.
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

public class LegendBinding extends MeterValueBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * Starts with all bits set. invalidateAll in the constructor replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 4 here must agree with the indexes read in the private constructor and with
        // the count of 5 passed to mapBindings.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.legendColorExplanation, 1);

        viewIdIndex.put(R.id.legendHeader, 2);

        viewIdIndex.put(R.id.legendText, 3);

        viewIdIndex.put(R.id.legendAmount, 4);

    }

    public LegendBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private LegendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The amount (slot 4) comes first because the parent expects it first. The image, header
        // and text follow in slot order.
        super(bindingComponent, root, 0
            , (CurrencyTextView) bindings[4]

            , (AppCompatImageView) bindings[1]

            , (TextView) bindings[2]

            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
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
            // hasPendingBindings reports true until executeBindings sets this back to 0.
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
