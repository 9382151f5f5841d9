/*
 * Wraps a list screen whose root LinearLayout includes a toolbar_base layout, a RecyclerView, an
 * error TextView and two dialog buttons. It binds no variables of its own. mapBindings fills six
 * slots from the include table and the id map, and the constructor hands them to the superclass.
 * invalidateAll then marks this binding dirty and forwards the call to the toolbar. Each later
 * pass clears the flags and runs the toolbar's pending bindings, and a change reported by the
 * toolbar sets bit 0 so that another pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

public class ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl extends RetryCloseListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Six slots: slot 0 is the root, slot 1 the included toolbar, and slots 2 to 5 come from
        // viewIdMap below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Root slot 0 holds one include named toolbar_base, which goes into slot 1 and is inflated
        // from R.layout.toolbar_base.
        includedLayouts.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.meter_reading_list, 2);
        viewIdMap.put(R.id.error_message, 3);
        viewIdMap.put(R.id.dialog_primary_button, 4);
        viewIdMap.put(R.id.dialog_secondary_button, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 2. Bit 0
     * marks a toolbar change and bit 1 a full rebind.
     */
    public long dirtyFlags = -1L;

    public ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar binding, which is the id
        // onFieldChange tests for.
        super(bindingComponent, root, 1, (Button) bindings[4], (Button) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[2], (ToolbarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a binding contained in this one, so executeBindings below can
        // drive its pass through executeBindingsOn.
        this.setContainedBinding(this.toolbar);
        // Lets DataBindingUtil.getBinding(root) find this object.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // There are no expressions here, so the only work is flushing the toolbar's own pending
        // bindings.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the toolbar counts as pending here too, and it is checked only after
        // this binding's own flags are clean.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier toolbar bit is replaced by the
            // full-rebind bit.
            this.dirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeToolbar((ToolbarBinding) object, fieldId);
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Toolbar property id 0, which data binding uses for a change of all properties, sets bit
        // 0 and returns true so a rebind is requested. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included toolbar observes LiveData under the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
