/*
 * Binds a contract switch menu layout. The static viewIds table tells ViewDataBinding.mapBindings
 * which views to collect into a seven-slot array, and the constructor hands those views to
 * AbstractMenuItemBinding. dirtyFlags tracks whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, with no view values written in
 * between. setVariable and onFieldChange both ignore their input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.AnimatedChevron;
import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;

public class ContractSwitchMenuBinding extends AbstractMenuItemBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the six ids use
     * slots 1 to 6.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.collapsable_group, 1);
        viewIds.put(R.id.contract_group, 2);
        viewIds.put(R.id.selected_location, 3);
        viewIds.put(R.id.selected_contract_icon, 4);
        viewIds.put(R.id.selected_contract_label, 5);
        viewIds.put(R.id.chevron, 6);
    }
    /**
     * Starts as -1 (all bits set), so the binding counts as pending from the moment it exists.
     * Every later read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1;
    public ContractSwitchMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private ContractSwitchMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order. For
        // example, the chevron from slot 6 comes first and selected_location from slot 3 comes
        // last. localFieldCount 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
                , (AnimatedChevron) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ContractSwitchIconView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
