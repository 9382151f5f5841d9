/*
 * Concrete binding for the calculated-cost carousel page. The layout includes an info-footer
 * layout whose own binding is nested here, stored as includedToolbar. The constructor maps seven
 * slots, registers the nested binding and observes it as local field 0. Any change to the nested
 * binding marks this one dirty, while executing, invalidating and lifecycle calls are forwarded to
 * it. This binding itself declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCarouselPageCalculatedCostBindingImpl extends CalculatedCostsBinding {

    /**
     * Seven slots, matching the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // The info-footer layout is included inside the view in slot 1, and its binding is placed
        // in slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_infofooter_with_button"},
                new int[] {2}, new int[] {de.zalnolor.incontrol.R.layout.layout_infofooter_with_button});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 3 to 6, after the root, the footer container and the included
        // binding.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.svCostContainer, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.page_header, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.page_header_subline, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.calculated_costs_bar_chart, 6);
    }

    public FragmentCarouselPageCalculatedCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes sIncludes so that mapBindings creates the included binding instead of leaving a
        // raw view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarouselPageCalculatedCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the one slot used to observe the included binding. Slot
        // 6 (bar chart) comes first, then root 0, container 1, included binding 2, header 4,
        // subline 5 and the scroll view 3.
        super(bindingComponent, root, 1, (de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostBarChart) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (app.databinding.InfoBoxTextBaseBinding) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.ScrollView) bindings[3]);
        // Clears the layout tags that mapping used on the two layouts the superclass keeps.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Registers the nested binding as a child so that its pending work is tied to this
        // binding.
        setContainedBinding(this.includedToolbar);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // Invalidates this binding and the nested one before first use.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears both flag bits, 0x1 from a footer change and 0x2 from invalidateAll.
                mDirtyFlags = 0L;
        }
        // Runs the nested binding's pending work in the same pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The page also counts as pending while the nested binding still has unexecuted work.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (value 2) marks this binding's own full invalidation. Bit 0 is kept for
            // changes reported by the included binding.
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes the next pass rebind both.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Other ids are ignored.
                return onChangeIncludedToolbar((app.databinding.InfoBoxTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(app.databinding.InfoBoxTextBaseBinding IncludedToolbar, int fieldId) {
        // fieldId 0 stands for a change to the whole observed object. Only that case sets the flag
        // and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0 so that a pending invalidation bit is kept. For example, 2
                    // becomes 3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so its LiveData observers follow this
        // page.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

}
