/*
 * Binds the consumption-forecast card layout. The constructor maps the inflated view tree into a
 * slot array, hands the typed views to EnergyOverviewBase, tags the root with this binding and
 * schedules a first rebind. The layout has no variables or observed fields, so executeBindings
 * only clears the dirty flags and the binding mainly holds view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.consumption.Table;
import de.zalnolor.incontrol.common_ui.views.EnergyTextView;
import de.zalnolor.incontrol.common_ui.views.InfoFooterLayout;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;

public class ConsumptionForecastBinding extends EnergyOverviewBase {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
     * the root CardView, so the array needs 10 entries for these nine ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.predictionTile, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.header_subline, 3);
        sViewsWithIds.put(R.id.consumptionValue, 4);
        sViewsWithIds.put(R.id.info_i, 5);
        sViewsWithIds.put(R.id.cta_show_forecast_explanation, 6);
        sViewsWithIds.put(R.id.details_table_container, 7);
        sViewsWithIds.put(R.id.details_table, 8);
        sViewsWithIds.put(R.id.info_footer, 9);
    }
    /**
     * Starts with every bit set, so a check before invalidateAll reports pending work;
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ConsumptionForecastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ConsumptionForecastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout or construction throws
        // ClassCastException; the 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (EnergyTextView) bindings[4]
            , (LinkTextView) bindings[6]
            , (Table) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (InfoFooterLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[1]
            );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so a rebind only marks the binding clean and
            // hasPendingBindings then returns false.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id as handled even though none is stored.
        return true;
    }
}
