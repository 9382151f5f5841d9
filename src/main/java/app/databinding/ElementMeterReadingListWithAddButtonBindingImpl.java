/*
 * Binds a meter reading list layout made of a root ConstraintLayout, a RecyclerView, an add button
 * and an optional button placer. The placer is wrapped in a PaintFactory before it reaches the
 * superclass. The binding has no variables and observes no data, so its hooks only set and clear
 * one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButton;
import app.widget.PaintFactory;

import java.util.Objects;

public class ElementMeterReadingListWithAddButtonBindingImpl extends ElementMeterReadingListWithAddButtonBinding {

    /**
     * Fills slots 1 to 3 of the four-entry array built by mapBindings; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.buttonPlacer, 1);
        VIEW_IDS.put(R.id.meter_readings_recyclerview, 2);
        VIEW_IDS.put(R.id.addMeterreadingButton, 3);
    }

    public ElementMeterReadingListWithAddButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private ElementMeterReadingListWithAddButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 may be missing from the inflated layout, and then null is passed instead of a
        // PaintFactory. Otherwise the view is cast to LinearLayout and wrapped. The argument order
        // (button, wrapper, root, list) follows the superclass constructor, not slot order.
        super(dataBindingComponent, view, 0, (AddMeterReadingButton) objArr[3],objArr[1] != null ? new PaintFactory((LinearLayout) Objects.
                requireNonNull((View) objArr[1],"rootView"))
                : null, (ConstraintLayout) objArr[0], (RecyclerView) objArr[2]);
        this.dirtyFlags = -1;
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves exactly one bit pending, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int position, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
