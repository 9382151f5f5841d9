/*
 * Concrete binding for a page that shows a consumption bar chart, a header with a subline, and an
 * included footer layout whose binding is the legend field. It tracks that nested binding:
 * construction links the legend, invalidateAll and hasPendingBindings also reach into the legend,
 * a change in the legend marks this binding dirty, and executeBindings runs the legend's bindings.
 * The page binds no variables of its own, so setVariable returns true for any id.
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
import de.zalnolor.incontrol.application.telvivik.current_consumption.presentation.CurrentConsumptionBarChart;

public class FragmentCarouselPageCurrentConsumptionBindingImpl extends CurrentConsumptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total. setIncludes records that the view in slot 1 contains one included
        // layout, and the binding of that layout goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_infofooter_with_link"}, new int[]{2}, new int[]{R.layout.layout_infofooter_with_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svCurrentContainer, 3);
        sViewsWithIds.put(R.id.page_header, 4);
        sViewsWithIds.put(R.id.page_header_subline, 5);
        sViewsWithIds.put(R.id.bar_chart, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentCarouselPageCurrentConsumptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarouselPageCurrentConsumptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local observable field, index 0, which is the legend. onFieldChange
        // receives that index.
        super(bindingComponent, root, 1
                , (CurrentConsumptionBarChart) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (LinkTextBinding) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ScrollView) bindings[3]
        );
        this.chartContainer.setTag(null);
        this.summaryContainer.setTag(null);
        // Links the included binding to this one, so the legend's rebind requests go through this
        // binding.
        setContainedBinding(this.legend);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Bit 0x1 is set only when the legend changes.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the legend as well means a full rebind also refreshes the included footer.
        this.legend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.legend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLegend((LinkTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLegend(LinkTextBinding Legend, int fieldId) {
        // fieldId 0 is the all-properties id. A full change in the legend therefore sets 0x1 and
        // returns true, and any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This runs after the flags are cleared. executeBindingsOn performs the legend's pending
        // bindings as part of the same pass.
        executeBindingsOn(this.legend);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Setting the owner here does not reach included bindings by itself, so it is passed on to
        // the legend explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        this.legend.setLifecycleOwner(lifecycleOwner);
    }
}
