/*
 * Concrete binding for a layout whose root LinearLayout contains an included toolbar_base layout
 * and a FrameLayout with id invoiceDetails. It binds no variables of its own; its work is keeping
 * the included ToolbarBinding in step. Invalidation, pending-binding checks, the lifecycle owner
 * and each binding pass are all forwarded to that child. One dirty flag word records whether the
 * toolbar changed (0x1) or everything must rebind (0x2).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;

public class InvoiceDetailsBinding extends ToolbarWrapperBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are mapped: slot 0 is the root, slot 1 is the toolbar_base layout included
        // under slot 0, and slot 2 is the view found by its id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_base"}, new int[] {1}, new int[] {R.layout.toolbar_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoiceDetails, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the all flag. The child is invalidated
                // separately because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting on this binding
        // sees the child's updates too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int    variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return toolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called for local field 0, the toolbar. fieldId 0 marks the whole child as changed, and
     * returning true schedules a rebind.
     */
    private boolean toolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public InvoiceDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailsBinding(DataBindingComponent bindings, View root, Object[] p2) {
        // Local field count 1 matches the one observed slot, the toolbar. The casts follow the
        // superclass constructor's parameter order, not slot order.
        super(bindings, root, 1
            , (FrameLayout) p2[2]
            , (ToolbarBinding) p2[1]
            );
        ((LinearLayout) p2[0]).setTag(null);
        // Registering the toolbar as a contained binding ties its rebind requests to this parent.
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are simply cleared because nothing here is bound from them. The child's
            // pending bindings then run inline in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): all
    flag mapping end*/
}
