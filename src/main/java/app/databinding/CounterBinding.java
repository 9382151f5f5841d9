/*
 * Binds a counter layout made of a value text and decrease and increase images. It maps four slots
 * and passes them to IconTextBinding3. No variables are bound and no fields are observed, so the
 * dirty flag only marks a pending first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class CounterBinding extends IconTextBinding3 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the value text and slots 2 and 3 are the two buttons; slot 0 is the root.
        sparseIntArray.put(R.id.value, 1);
        sparseIntArray.put(R.id.decrease_button, 2);
        sparseIntArray.put(R.id.increase_button, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Stores nothing and reports success for any variable id.
        return true;
    }

    public CounterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private CounterBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments go in the order decrease (slot 2), increase (slot 3), then the value text
        // (slot 1). Both button slots are cast to ImageView.
        super(bindingComponent, view, 0, (ImageView) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, after which hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
