/*
 * Binds an invoices list screen: a RecyclerView, plus a DescriptionView for the empty case, under
 * a root LinearLayout. The constructor maps three slots, passes both views to DescriptionListBase
 * and schedules a rebind; the layout has no variables, so that rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class InvoicesListBinding extends DescriptionListBase {

    /**
     * The list takes slot 1 and the empty-state view slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invoicesList, 1);
        sViewsWithIds.put(R.id.emptyInvoicesListView, 2);
    }
    public long mDirtyFlags = -1L;

    public InvoicesListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InvoicesListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the empty-state view before the list, the reverse of slot
        // order.
        super(bindingComponent, root, 0
            , (DescriptionView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
