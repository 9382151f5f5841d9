/*
 * Binds a card layout whose one named view is the submit-problem LinkableTextView in slot 1, with
 * the CardView root in slot 0. It has no variables or observed data, so invalidateAll only sets
 * one dirty bit and schedules a rebind, and executeBindings clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class SubmitProblemBinding extends LinkableTextBinding  {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.submit_problem_button, 1);
    }

    public SubmitProblemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private SubmitProblemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 means no observed fields; the single view is handed to the superclass.
        super(dataBindingComponent, view, 0, (LinkableTextView) objArr[1]);
        this.dirtyFlags = -1;
        ((CardView) objArr[0]).setTag(null);
        // Tagging the root with this binding lets it be retrieved from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; hasPendingBindings stays true until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int position, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted and ignored.
        return true;
    }
}
