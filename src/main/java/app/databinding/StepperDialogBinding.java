/*
 * Binds a two-step dialog. The first step has an icon, options and two buttons. The second step
 * has a back button, a title, a digital display, integer and decimal steppers, an accept button,
 * and hint and error texts. mapBindings finds each view by id and the constructor casts the slots
 * into the superclass's parameters. Because there are no expressions, the binding only tracks
 * whether its first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.DigitalDisplay;
import de.zalnolor.incontrol.common_ui.views.Stepper;

/**
 * Two-step dialog layout with no variables. Ids map to slots 1 to 14, and slot 0 is the root
 * RelativeLayout.
 */
public class StepperDialogBinding extends StepperBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Adding an id here means growing the mapBindings array length and adding the matching
        // cast in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.first_step_container, 1);
        viewIdMap.put(R.id.dialog_icon, 2);
        viewIdMap.put(R.id.options_container, 3);
        viewIdMap.put(R.id.dialog_secondary_button, 4);
        viewIdMap.put(R.id.dialog_primary_button, 5);
        viewIdMap.put(R.id.second_step_container, 6);
        viewIdMap.put(R.id.back_button, 7);
        viewIdMap.put(R.id.second_step_title, 8);
        viewIdMap.put(R.id.digital_meter_display, 9);
        viewIdMap.put(R.id.integer_stepper, 10);
        viewIdMap.put(R.id.decimal_stepper, 11);
        viewIdMap.put(R.id.second_step_accept_button, 12);
        viewIdMap.put(R.id.meter_type_hint, 13);
        viewIdMap.put(R.id.meter_type_error, 14);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1, and
     * executeBindings clears the value to 0.
     */
    public long dirtyFlags = -1L;

    public StepperDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The array length of 15 covers slots 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private StepperDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: back button 7,
        // decimal stepper 11, icon 2, primary 5, secondary 4, display 9, first step 1, integer
        // stepper 10, options 3, accept 12, second step 6, title 8, hint 13, error 14.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (Stepper) bindings[11], (ImageView) bindings[2], (Button) bindings[5], (Button) bindings[4], (DigitalDisplay) bindings[9], (LinearLayout) bindings[1], (Stepper) bindings[10], (LinearLayout) bindings[3], (Button) bindings[12], (ConstraintLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[14]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this object.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
