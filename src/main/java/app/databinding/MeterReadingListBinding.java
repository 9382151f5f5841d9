/*
 * Binds the meter reading list screen: a relative layout with a progress bar, an empty-state
 * wrapper and view, and an included list layout with an add button. The included binding is
 * observed as local field 0. The constructor maps five slots and hands them to
 * ProgressDescriptionBinding, then links the included binding. After that, invalidation, pending
 * checks, the lifecycle owner and execution all pass through to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class MeterReadingListBinding extends ProgressDescriptionBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Five slots: 0 is the root, 1 the included list, and 2 to 4 the views with ids.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts = includes;
        // The root at slot 0 includes the list-with-add-button layout, whose binding fills slot 1.
        includes.setIncludes(0, new String[]{"element_meter_reading_list_with_add_button"}, new int[]{1}, new int[]{R.layout.element_meter_reading_list_with_add_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.list_progress, 2);
        sparseIntArray.put(R.id.meterReadingsEmptyWrapper, 3);
        sparseIntArray.put(R.id.meterReadingsEmptyView, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only the included binding, as field 0, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContentEmptyView((ElementMeterReadingListWithAddButtonBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    public MeterReadingListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIds));
    }

    private MeterReadingListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass order: progress bar (slot 2), included binding (slot 1),
        // empty view (slot 4) and wrapper (slot 3). The 1 is the number of observed local fields.
        super(bindingComponent, view, 1, (ProgressBar) objArr[2], (ElementMeterReadingListWithAddButtonBinding) objArr[1], (DescriptionView) objArr[4], (LinearLayout) objArr[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        ViewDataBinding viewDataBinding = this.includedBinding;
        if (viewDataBinding != null) {
            // Links the included binding to this one as its containing binding.
            setContainedBinding(viewDataBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 comes only from onChangeContentEmptyView.
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated as well, because it is run from this binding's
        // executeBindings.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the included one has work left.
        return this.includedBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeContentEmptyView(ElementMeterReadingListWithAddButtonBinding meterReadingListAddButtonBinding, int fieldId) {
        // Only field id 0, a change of the whole included binding, marks this one dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // No view here is bound directly, so only the included binding's pending work runs.
        executeBindingsOn(this.includedBinding);
    }
}
