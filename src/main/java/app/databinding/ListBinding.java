/*
 * Binds a FrameLayout root that holds a RecyclerView found by id. Unlike the other concrete
 * bindings here, the root itself is also passed to the parent as a view argument, alongside the
 * list in slot 1. The constructor tags the root with this binding and calls invalidateAll.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

public class ListBinding extends FrameRecyclerBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.recyclerView, 1);

    }

    public ListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and recyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed as a view here and has its tag cleared just below. Both refer to
        // the same root FrameLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]

            , (RecyclerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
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
            // Schedules a rebind; since executeBindings pushes nothing, its only effect is
            // clearing this flag.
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
