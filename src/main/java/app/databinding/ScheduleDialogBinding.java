/*
 * Binds a schedule dialog whose BaseAnimationLayout root holds a frequency spinner, a day spinner
 * and a primary button. It maps them into a four-slot array and passes them to
 * AbstractScheduleDialogBinding. No variables are bound; dirtyFlags is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseAnimationLayout;

public class ScheduleDialogBinding extends AbstractScheduleDialogBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.frequencySpinner, 1);
        viewIds.put(R.id.daySpinner, 2);
        viewIds.put(R.id.dialog_primary_button, 3);
    }
    public long dirtyFlags = -1;
    public ScheduleDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private ScheduleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes day spinner, button, frequency spinner, so slot 2 (daySpinner) comes
        // first and slot 1 (frequencySpinner) last. Both are Spinners, so swapping them would
        // compile unnoticed.
        super(bindingComponent, root, 0
                , (Spinner) bindings[2]
                , (Button) bindings[3]
                , (Spinner) bindings[1]
                );
        ((BaseAnimationLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Returns true from construction until the first executeBindings, because the constructor's
     * invalidateAll sets the flag to 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
