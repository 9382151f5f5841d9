/*
 * Binds the consumption forecast screen by mapping the inflated view tree into the fields of
 * ForecastChartBinding and driving the included footer layout together with its own state. The
 * static tables tell mapBindings where each view lands in the bindings array, and the constructor
 * then passes those views to the parent. Dirty state lives in mDirtyFlags, guarded by
 * synchronizing on this. The lifecycle, invalidate, pending-check and execute calls are also
 * forwarded to the included toolbarLayout binding so both stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionBarChart;

public class ForecastConsumptionBinding extends ForecastChartBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long mDirtyFlags = -1L;

    static {
        // There are seven slots in all. Slot 1 is the container that hosts the included footer,
        // and the footer's own binding is stored in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[] {"layout_infofooter_with_link"}, new int[] {2}, new int[] {R.layout.layout_infofooter_with_link});
        // Maps view ids to slots 3 to 6 of the bindings array.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.svForecastContainer, 3);
        VIEW_INDEX_MAP.put(R.id.page_header, 4);
        VIEW_INDEX_MAP.put(R.id.page_header_subline, 5);
        VIEW_INDEX_MAP.put(R.id.forecast_bar_chart, 6);
    }

    public ForecastConsumptionBinding(DataBindingComponent component, View root) {
        // mapBindings walks the root once and fills a seven-element array from the tags, the
        // include table and the id map. The private constructor then casts each slot to its view
        // type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDES, VIEW_INDEX_MAP));
    }

    private ForecastConsumptionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ConstraintLayout) bindings[0], (ForecastConsumptionBarChart) bindings[6],
                (ConstraintLayout) bindings[1], (LinkTextBinding) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5], (ScrollView) bindings[3]);
        // Clears the tags that mapBindings used to find these views, so they are not read as
        // binding markers again.
        this.layout.setTag(null);
        this.rootView.setTag(null);
        // Links the included legend layout back to this binding.
        ViewDataBinding binding = this.toolbarLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Registers this binding on the root, so DataBindingUtil.getBinding(root) can find it
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a clean parent with a dirty footer
        // still reports true.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. It overwrites the flags rather than ORing into them, which
            // drops any field bit already set, because the full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0 is observed. For that field, field id 0 (a whole-object change) sets
        // bit 0x1, and any other field id leaves the flags alone and returns false.
        if (localFieldId != 0) {
            return false;
        }
        LinkTextBinding legendBinding = (LinkTextBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, then lets the included binding run its own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
