/*
 * Concrete binding for a NestedScrollView layout that includes a table bound by a nested
 * LabelGridBinding. The constructor resolves nine views by id and the included binding through
 * INCLUDES, then hands them to DetailHeaderBaseBinding. Invalidation, pending checks, the
 * lifecycle owner and binding passes are all forwarded to that included footer, while this binding
 * binds no values of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;

public class WelcomeMonitorBindingImpl extends DetailHeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    static {
        // Twelve slots in total: slot 1, the ConstraintLayout, includes welcome_monitor_table, and
        // the binding for that layout is placed in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"welcome_monitor_table"}, new int[]{2}, new int[]{R.layout.welcome_monitor_table});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dalmeZoBubble, 3);
        VIEW_IDS.put(R.id.background_bubble, 4);
        VIEW_IDS.put(R.id.label_top, 5);
        VIEW_IDS.put(R.id.label_center, 6);
        VIEW_IDS.put(R.id.label_bottom, 7);
        VIEW_IDS.put(R.id.badge_icon, 8);
        VIEW_IDS.put(R.id.welcome_monitor_title, 9);
        VIEW_IDS.put(R.id.welcome_monitor_message, 10);
        VIEW_IDS.put(R.id.btn_add_missing_data, 11);
    }

    public long mDirtyFlags = -1;

    public WelcomeMonitorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing INCLUDES makes mapBindings create the nested binding for the include instead of
        // storing a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private WelcomeMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        // Local field count 1 gives field 0 to the included footer, which onFieldChange routes to
        // onChangeIncludedFooter.
        super(bindingComponent, root, 1, (ImageView) bindings2[4], (ImageView) bindings2[8], (Button) bindings2[11], (TextView) bindings2[7], (TextView) bindings2[6], (TextView) bindings2[5], (LinearLayout) bindings2[3], (TextView) bindings2[10], (LabelGridBinding) bindings2[2], (TextView) bindings2[9]);

        final NestedScrollView bindingRoot = (NestedScrollView) bindings2[0];
        bindingRoot.setTag(null);
        ((ConstraintLayout) bindings2[1]).setTag(null);
        // Makes this binding the container of the footer binding, so the footer's rebind requests
        // go through this one.
        setContainedBinding(this.includedFooter);
        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The footer is invalidated as well, so a full rebind of this layout also refreshes the
        // included table.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, because executeBindings runs the
        // footer's pass.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the footer uses the same lifecycle owner as this binding.
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedFooter);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFooter((LabelGridBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFooter(LabelGridBinding IncludedFooter, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true after setting bit 0x1 makes ViewDataBinding request a rebind,
                // which then runs the footer's pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
