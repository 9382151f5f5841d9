/*
 * Binds one row of the meter reading list, mapping ten views into the TextPanelBinding fields and
 * keeping the row's MeterReadingItem model. Dirty state is a single flag word guarded by
 * synchronizing on this. invalidateAll sets the word and executeBindings only clears it, so
 * hasPendingBindings reports false after each rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meterreadings.list.MeterReadingItem;
import de.zalnolor.incontrol.R;

public class MeterReadingItemBinding extends TextPanelBinding {

    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root FrameLayout, and slots 1 to 9 come from
     * these ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.meter_reading_date, 2);
        sViewsWithIds.put(R.id.lateral_vertical_line, 3);
        sViewsWithIds.put(R.id.counter_records_container, 4);
        sViewsWithIds.put(R.id.status_icon, 5);
        sViewsWithIds.put(R.id.status_information, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.additional_information, 8);
        sViewsWithIds.put(R.id.edit_meter_reading_icon, 9);
    }

    public MeterReadingItemBinding(DataBindingComponent component, View root) {
        // No include table is passed, because this row embeds no other binding layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private MeterReadingItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The slots are passed in the order the parent constructor declares, not in slot order.
        // For example, slot 8, the additional-information text, comes first.
        super(component, root, 0, (TextView) bindings[8], (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[4], (TextView) bindings[7], (ImageButton) bindings[9], (View) bindings[3],
                (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setModel(MeterReadingItem model) {
        // Stores the model only. It sets no dirty bit and requests no rebind.
        this.mModel = model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 9 is the model. Any other id returns false and leaves mModel unchanged.
        if (9 == variableId) {
            this.mModel = (MeterReadingItem) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
