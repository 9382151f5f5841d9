/*
 * Binds a dialog layout of an image, title, message and two buttons by mapping six slots and
 * passing them to TelviVikDialogBaseBinding. It binds no variables and observes nothing, so its
 * dirty flag only records whether the first pass after invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class TelviVikDialogBinding extends TelviVikDialogBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 5 map to these views; slot 0 is the root LinearLayout.
        sparseIntArray.put(R.id.dialogInfoImage, 1);
        sparseIntArray.put(R.id.dialogTitle, 2);
        sparseIntArray.put(R.id.dialogMessage, 3);
        sparseIntArray.put(R.id.notNowButton, 4);
        sparseIntArray.put(R.id.showTelviVikButton, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    public TelviVikDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private TelviVikDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The message (slot 3) is passed before the title (slot 2), followed by the not-now button
        // (slot 4) and the show button (slot 5).
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (Button) objArr[4], (Button) objArr[5]);
        // All bits stay set until invalidateAll narrows the flag to 1.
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
            // Only clears the flag, after which hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
