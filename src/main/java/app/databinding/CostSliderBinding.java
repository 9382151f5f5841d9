/*
 * Binds a layout whose LinearLayout root holds a CircularBarChart, a ViewPager2, an EditText and a
 * Button, and passes those four views to MeterValueBinding. The public constructor collects the
 * views into a five-slot array, and the private one casts each slot to the type the base expects.
 * No variables are bound here. executeBindings therefore only clears the dirty flags that the
 * constructor and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;

public class CostSliderBinding extends MeterValueBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 4 are filled this way, and
     * slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cost_circle, 1);
        sViewsWithIds.put(R.id.slider, 2);
        sViewsWithIds.put(R.id.enter_value, 3);
        sViewsWithIds.put(R.id.scroll_to_entered_value_button, 4);
    }

    public CostSliderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 5 sizes the array to cover slot 0 plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private CostSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order (chart 1, entry 3, button 4, slider 2), so
        // changing an index here casts the wrong view or throws ClassCastException.
        super(bindingComponent, view, 0, (CircularBarChart) bindings[1], (EditText) bindings[3], (Button) bindings[4], (ViewPager2) bindings[2]);
        // -1 sets every bit so a pending rebind is reported at once; invalidateAll then narrows it
        // to 1.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }




    @Override
    public void executeBindings() {
        // With nothing to bind, clearing the flags under the lock is enough to make
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }




    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }




    @Override
    public boolean onFieldChange(int fieldIndex, @Nullable Object object, int fieldId) {
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
