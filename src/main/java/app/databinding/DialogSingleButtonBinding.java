/*
 * Binds a dialog layout holding one primary button. Two slots, the root linear layout and the
 * button, are resolved through mapBindings, and the button is handed to ButtonContentBinding.
 * Nothing is bound at runtime, so the dirty flag only tracks whether the pass scheduled by
 * invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogSingleButtonBinding extends ButtonContentBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the primary button needs an id entry; slot 0 is the root.
        sparseIntArray.put(R.id.dialog_primary_button, 1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Reports success for any variable id without storing it.
        return true;
    }

    public DialogSingleButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root and 1 is the button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private DialogSingleButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Button) objArr[1]);
        // Set before invalidateAll, which narrows it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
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
            // Clearing the flag is all a pass does, since no view is bound.
            this.dirtyFlags = 0L;
        }
    }
}
