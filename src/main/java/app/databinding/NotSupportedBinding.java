/*
 * Holds a layout with a description view and a primary button under a LinearLayout root, and binds
 * no data. The root is passed to the parent as its content view, and the two children are located
 * through the id table. The dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class NotSupportedBinding extends ContentIconBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The description goes to slot 1 and the button to slot 2; slot 0 is the root, so the
        // array size is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notSupportedDescription, 1);
        sViewsWithIds.put(R.id.primary_button, 2);
    }

    public NotSupportedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NotSupportedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (DescriptionView) bindings[1],
                (Button) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) this.contentView).setTag(null);
        // Registered on the root so DataBindingUtil can return this binding from the view.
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
        // Ignores the id and value and reports true.
        return true;
    }
}
