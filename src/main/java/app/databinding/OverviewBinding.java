/*
 * Concrete binding for a screen with an included toolbar, a container and a RecyclerView list. The
 * toolbar's binding is nested as includedBinding and observed as local field 0. The constructor
 * maps four slots, registers the child and invalidates both bindings. Execution, pending checks,
 * invalidation and the lifecycle owner are all passed on to the toolbar binding. The screen itself
 * has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OverviewBinding extends ActivityFaqBinding {

    /**
     * Four slots in total, the same count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // toolbar_base is included directly under the root in slot 0, and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_base"},
                new int[] {1}, new int[] {de.zalnolor.incontrol.R.layout.toolbar_base});
        sViewsWithIds = new SparseIntArray();
        // The container and the list follow the included binding, in slots 2 and 3.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.container, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.overviewListView, 3);
    }

    public OverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes slot 1 hold a ToolbarBinding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field for the toolbar binding. Slot order follows the
        // superclass: RelativeLayout 2, LinearLayout root 0, list 3, toolbar 1.
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[2], (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[3], (app.databinding.ToolbarBinding) bindings[1]);
        // Clears the mapping tag on the superclass's container view.
        this.container.setTag(null);
        // Ties the toolbar binding to this one as its parent.
        setContainedBinding(this.includedBinding);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears both bits before the toolbar's own pass runs.
                mDirtyFlags = 0L;
        }
        // The toolbar binding executes as part of this pass.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full invalidation. Bit 0 is kept for toolbar changes.
            mDirtyFlags = 2L;
        }
        // Invalidates the child too, so the next pass rebinds both.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 of the observed fields is the toolbar binding.
                return onChangeIncludedBinding((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(app.databinding.ToolbarBinding IncludedBinding, int fieldId) {
        // Only a whole-object change (fieldId 0) marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses OR so that an earlier invalidation bit survives. For example, 2 becomes
                    // 3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar binding observes with the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

}
