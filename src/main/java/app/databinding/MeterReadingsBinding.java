/*
 * Binds a meter readings screen under a linear layout root: a scroll view, a top tile container
 * with a header caption and billing period text, and a tile container. It also binds a button that
 * opens the readings list, an add-reading button and a contract_expired button. Mapping fills nine
 * slots, with the root at 0 and the registered ids at 1 to 8. No variables exist, so the dirty
 * flag only tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButton;

public class MeterReadingsBinding extends AddMeterReadingBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.top_section_tile_container, 2);
        sViewsWithIds.put(R.id.header_caption, 3);
        sViewsWithIds.put(R.id.billing_period, 4);
        sViewsWithIds.put(R.id.tile_container, 5);
        sViewsWithIds.put(R.id.meter_readings_list_navigation_button, 6);
        sViewsWithIds.put(R.id.addMeterreadingButton, 7);
        sViewsWithIds.put(R.id.contract_expired_button, 8);
    }

    public MeterReadingsBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MeterReadingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not in slot order: add button (7),
        // billing period (4), expired button (8), header caption (3), list button (6), scroll view
        // (1), tile container (5), top container (2). The two buttons and the two linear layouts
        // share types, so a swapped index would still compile.
        super(bindingComponent, root, 0, (AddMeterReadingButton) bindings[7], (TextView) bindings[4], (Button) bindings[8], (TextView) bindings[3], (Button) bindings[6], (ScrollView) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
