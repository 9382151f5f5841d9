/*
 * Binds the meter reading dialog: a scroll view with a date field, single and double inputs, a
 * container for an extra reading with add and remove links, and a primary button. It maps eight
 * slots and passes them to TextInputFormBinding. It binds no variables and observes nothing, so
 * the dirty flag only marks a pending first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class MeterReadingDialogBinding extends TextInputFormBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 1 to 7 map to the views listed here; slot 0 is the root ScrollView.
        sparseIntArray.put(R.id.meterReadingDate, 1);
        sparseIntArray.put(R.id.singleEdittext, 2);
        sparseIntArray.put(R.id.add_nt_reading_button, 3);
        sparseIntArray.put(R.id.nt_reading_container, 4);
        sparseIntArray.put(R.id.doubleEdittext, 5);
        sparseIntArray.put(R.id.remove_nt_reading_button, 6);
        sparseIntArray.put(R.id.dialog_primary_button, 7);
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

    public MeterReadingDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private MeterReadingDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass order: slot 3 (add link), 7 (primary button), 5 (double
        // input), 1 (date), 4 (container), 6 (remove link) and 2 (single input).
        super(bindingComponent, view, 0, (LinkableTextView) objArr[3], (Button) objArr[7], (TextInputEditText) objArr[5], (TextInputEditText) objArr[1], (LinearLayout) objArr[4], (LinkableTextView) objArr[6], (TextInputEditText) objArr[2]);
        this.dirtyFlags = -1L;
        ((ScrollView) objArr[0]).setTag(null);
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
            // Only clears the flag, since no view is bound.
            this.dirtyFlags = 0L;
        }
    }
}
