/*
 * Binds a layout whose LinearLayout root holds a ScrollView, an ImageView, two TextViews and two
 * Buttons, and passes those six views to ScrollFormBinding. The public constructor collects seven
 * slots from the view tree, and the private one casts them into the base's parameter order.
 * Nothing is bound from data, so executeBindings only resets the dirty flags. Those flags are set
 * by the constructor and by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class LockScreenBinding extends ScrollFormBinding {

    /**
     * The ids map to slots 1 to 6; slot 0 is the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.lock_screen_image, 2);
        sViewsWithIds.put(R.id.lock_screen_header, 3);
        sViewsWithIds.put(R.id.lock_screen_message, 4);
        sViewsWithIds.put(R.id.lock_screen_secondary_button, 5);
        sViewsWithIds.put(R.id.lock_screen_primary_button, 6);
    }

    public LockScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private LockScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is header 3, image 2, message 4, primary 6, secondary 5 and scroll
        // view 1, so swapping an index casts the wrong view or throws ClassCastException.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (Button) bindings[6], (Button) bindings[5], (ScrollView) bindings[1]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The dataBinding tag ties the root view back to this binding, which
        // DataBindingUtil.getBinding reads.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }




    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Returns true for every id without storing the object.
        return true;
    }
}
