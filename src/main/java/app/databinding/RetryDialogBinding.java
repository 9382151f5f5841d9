/*
 * Binds a retry dialog: a LinearLayout root plus retry and close buttons found by id in slots 1
 * and 2. The constructor passes the buttons to the parent, tags the root with this binding and
 * calls invalidateAll. The rebind this schedules only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class RetryDialogBinding extends TwoButtonBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until invalidateAll in the constructor replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        // btn_retry takes slot 1 and btn_close takes slot 2. The private constructor depends on
        // these numbers.
        viewIdIndex.put(R.id.btn_retry, 1);

        viewIdIndex.put(R.id.btn_close, 2);

    }

    public RetryDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private RetryDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Close (slot 2) is passed before retry (slot 1) to follow the parent constructor's order.
        // Swapping them would wire the wrong button.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]

            , (AppCompatButton) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

}
