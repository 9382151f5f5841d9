/*
 * Binds a screen whose root LinearLayout includes toolbar_base and holds a state message view, a
 * description view and a primary button. It binds no variables of its own. mapBindings fills five
 * slots from the include table and viewIdMap, and the constructor passes the views and the toolbar
 * binding to the superclass before marking everything dirty. Each pass clears this binding's flags
 * and flushes the toolbar, and a change reported by the toolbar sets bit 0 to request another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common.StateMessageView;

public class ToolbarContentBinding extends DescriptionStateBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is reserved for the toolbar include, so the ids in viewIdMap start at slot 2.
        includedLayouts.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.state_message, 2);
        viewIdMap.put(R.id.description_view, 3);
        viewIdMap.put(R.id.dialog_primary_button, 4);
    }

    /**
     * All bits stay set until invalidateAll replaces them with 2. Bit 0 marks a toolbar change and
     * bit 1 a full rebind.
     */
    public long dirtyFlags = -1L;

    public ToolbarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives field id 0 to the toolbar, which is the id onFieldChange
        // matches.
        super(bindingComponent, root, 1, (DescriptionView) bindings[3], (Button) bindings[4], (StateMessageView) bindings[2], (ToolbarBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a binding contained in this one, so executeBindings can drive
        // its pass through executeBindingsOn.
        this.setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // There are no expressions here, so flushing the toolbar is the whole pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The toolbar is checked only after this binding's own flags are found clean.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 and drops any pending toolbar bit, then also invalidates the toolbar
            // so that both rebind fully.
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
        // Property id 0 stands for a change of all the toolbar's properties. Returning true makes
        // the framework request a rebind, and other ids are ignored.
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
        // Forwards the owner so that the included toolbar observes LiveData under the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
