/*
 * Holds references to the views of a two-bar chart layout and sets no data on them: a left and a
 * right bar with top labels, amount texts and key labels, plus an x axis. The constructor finds
 * the views through mapBindings and hands them to the parent class, and callers fill the views
 * themselves. With no variables, executeBindings only clears the dirty flag that invalidateAll
 * set, and setVariable accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public class BarChartBinding extends CurrencyDetailsBinding {
    /**
     * Maps layout view ids to slots 1 to 14 of the array mapBindings fills; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_chart_bar_top_label_amount, 1);
        sViewsWithIds.put(R.id.left_chart_bar_top_label, 2);
        sViewsWithIds.put(R.id.left_chart_bar_top, 3);
        sViewsWithIds.put(R.id.left_chart_bar, 4);
        sViewsWithIds.put(R.id.right_chart_bar_top_label_amount, 5);
        sViewsWithIds.put(R.id.right_chart_bar_top_label, 6);
        sViewsWithIds.put(R.id.right_chart_bar_top, 7);
        sViewsWithIds.put(R.id.right_chart_bar, 8);
        sViewsWithIds.put(R.id.bar_chart_x_axis, 9);
        sViewsWithIds.put(R.id.value_label_left_chart_bar, 10);
        sViewsWithIds.put(R.id.key_label_left_chart_bar, 11);
        sViewsWithIds.put(R.id.key_label_left_chart_bar_time_range, 12);
        sViewsWithIds.put(R.id.value_label_right_chart_bar, 13);
        sViewsWithIds.put(R.id.key_label_right_chart_bar, 14);
    }

    public BarChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: the root plus the 14 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BarChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, not slot order, so each cast index must
        // match the id registered for it above; for example, slot 9 is the x axis and goes first.
        super(bindingComponent, root, 0,
                (View) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[2],
                (CurrencyTextView) bindings[1],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (TextView) bindings[6],
                (CurrencyTextView) bindings[5],
                (CurrencyTextView) bindings[10],
                (CurrencyTextView) bindings[13]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    public static BarChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates calculated_cost_bar_chart with the default binding component; attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.calculated_cost_bar_chart, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
