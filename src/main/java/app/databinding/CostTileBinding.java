/*
 * Binds the cost tile card: a CardView root in slot 0 and nine views found by id in slots 1 to 9.
 * Among these are a circular bar chart and its header, the tile text, an info box, a link text and
 * a footer. The constructor passes the nine views to the parent in the parent's argument order,
 * tags the root with this binding and schedules a first rebind through invalidateAll.
 * executeBindings only clears the dirty flag, so the views keep whatever their holder sets on
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;
import de.zalnolor.incontrol.common_ui.views.InfoFooterLayout;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

public class CostTileBinding extends ChartOverviewBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // Each id maps to the slot the private constructor reads. For example, costTile becomes
        // slot 1 and is passed as the ConstraintLayout argument.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.costTile, 1);

        viewIdIndex.put(R.id.costCircleHeader, 2);

        viewIdIndex.put(R.id.costCircle, 3);

        viewIdIndex.put(R.id.active_info_i, 4);

        viewIdIndex.put(R.id.costTileText, 5);

        viewIdIndex.put(R.id.friend_no_open_installment_info, 6);

        viewIdIndex.put(R.id.cta_show_energy_check, 7);

        viewIdIndex.put(R.id.info_footer, 8);

        viewIdIndex.put(R.id.cost_tile_progress, 9);

    }

    public CostTileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in viewIdIndex. A new view needs both an entry
        // there and a higher count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndex));
    }

    private CostTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 4 (active_info_i)
        // comes first and slot 1 (costTile) comes fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]

            , (CircularBarChart) bindings[3]

            , (TextView) bindings[2]

            , (ConstraintLayout) bindings[1]

            , (TextView) bindings[5]

            , (LinkTextView) bindings[7]

            , (InfoBoxLayout) bindings[6]

            , (InfoFooterLayout) bindings[8]

            , (View) bindings[9]
            );
        ((CardView) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view.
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
            // Marks the whole layout dirty. requestRebind then schedules executeBindings, which
            // resets the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id is accepted and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
