/*
 * Binds a layout with a LinearLayout root, a message TextView and a sync ImageView, and passes
 * them to LayoutInfoFooterBinding. The public constructor collects three slots, and the private
 * one hands the root to the base as its container. Nothing is bound from data, so executeBindings
 * only clears the flags set by the constructor and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class SyncMessageBinding extends LayoutInfoFooterBinding {

    /**
     * Ids map to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.sync_spinner, 2);
    }

    public SyncMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SyncMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is passed as the base's container, which is why the tag below is cleared through
        // the container field.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        mDirtyFlags = -1L;
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones flags with 1 and requests a rebind, which clears them.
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
        // Returns true for any id and keeps nothing.
        return true;
    }
}
