/*
 * Concrete binding for a tile layout whose root ConstraintLayout holds an icon, a BoldableTextView
 * description and an AppCompatRadioButton. No variables or observed fields are bound. After
 * construction it only tracks the dirty flag ViewDataBinding expects, and each binding pass just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BoldableTextView;

public class MeterTypeBinding extends RadioTileBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are located by id into slots 1 to 3. The root in slot 0 is found by
        // its binding tag.
        sViewsWithIds.put(R.id.meter_type_icon, 1);
        sViewsWithIds.put(R.id.meter_type_description, 2);
        sViewsWithIds.put(R.id.radio_button, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. Any nonzero value makes hasPendingBindings report
                // work until the next executeBindings.
                mDirtyFlags = 0x1L;
        }

        requestRebind();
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
    public boolean setVariable(int    variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    public MeterTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MeterTypeBinding(DataBindingComponent bindings, View root, Object[] p2) {
        // The casts follow RadioTileBinding's parameter order (description, icon, container, radio
        // button), not slot order. Local field count 0 means nothing is observed.
        super(bindings, root, 0
            , (BoldableTextView) p2[2]
            , (ImageView) p2[1]
            , (ConstraintLayout) p2[0]
            , (AppCompatRadioButton) p2[3]
            );
        this.tileContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; the views keep whatever the layout set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
