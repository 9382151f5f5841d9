/*
 * Binds a monthly consumption card and keeps in step the binding of its included grey box layout,
 * held in footerBinding. The card holds a title, a subline, a bar chart with scroll indicators, a
 * central value with two sublines, a details table and an info footer. This binding has no
 * variables: invalidation, pending checks, the lifecycle owner and each rebind pass are forwarded
 * to the footer binding, and a change it reports sets flag 0x1.
 */
package app.databinding;

import android.view.View;

public class MonthlyConsumptionBindingImpl extends ConsumptionOverviewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized to the 15 binding slots; the view in slot 1 holds one
        // include of the grey_box layout, and that include's binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"grey_box"},
            new int[] {2},
            new int[] {de.zalnolor.incontrol.R.layout.grey_box});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.monthly_consumption_tile_title, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.monthly_consumption_tile_subline, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.monthly_consumption_bar_chart, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.chart_scroll_indicator_constraint, 6);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.chart_scroll_indicator_start, 7);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.chart_scroll_indicator_end, 8);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.details_central_section_value, 9);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.details_central_section_subline_1, 10);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.details_central_section_subline_2, 11);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.details_table_container, 12);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.details_table, 13);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.info_footer, 14);
    }

    public MonthlyConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MonthlyConsumptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the footer binding index 0, which onFieldChange switches
        // on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (de.zalnolor.incontrol.common_ui.views.EnergyTextView) bindings[9]
            , (de.zalnolor.incontrol.application.consumption.Table) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (de.zalnolor.incontrol.common_ui.views.InfoFooterLayout) bindings[14]
            , (de.zalnolor.incontrol.common_ui.widget.IconableBarChart) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (app.databinding.SingleTextBinding) bindings[2]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // rootLayout is the ConstraintLayout from slot 1, and its mapping tag is cleared just as
        // the root's is.
        this.rootLayout.setTag(null);
        // Registering the footer as contained routes its rebind requests through this binding, so
        // both update in one pass.
        setContainedBinding(this.footerBinding);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the footer as well makes a full refresh reach the included layout.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, even when this binding's own flags
        // are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layout observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((app.databinding.SingleTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the library's id for a change to all properties; it sets flag 0x1 and returns
     * true so that a rebind follows, and any other id is ignored.
     */
    private boolean onChangeFooterBinding(app.databinding.SingleTextBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No views of its own are bound, so once the flags are cleared the pass only runs the footer's
     * pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerBinding
        flag 1 (0x2L): null
        flag mapping end*/
}
