/*
 * Binds a LinearLayout screen that includes the toolbar_base layout and holds an error
 * StateMessageView and a content FrameLayout, passing all three to AbstractStateMessageBinding.
 * The included toolbar has its own ToolbarBinding, registered as a contained binding and observed
 * as local field 0. Invalidation, pending checks, the lifecycle owner and binding execution are
 * all forwarded to it. Changes reported by the toolbar binding set bit 0x1 of dirtyFlags, while
 * invalidateAll writes 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;

public class StateContainerBinding extends AbstractStateMessageBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // Sized to the four binding slots. The include sits inside the root (slot 0), and its
        // binding, built from R.layout.toolbar_base, goes to slot 1.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0,
                new String[]{"toolbar_base"},
                new int[]{1},
                new int[]{R.layout.toolbar_base});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.error_container, 2);
        viewIds.put(R.id.container, 3);
    }
    public long dirtyFlags = -1;
    public StateContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Passing includes makes mapBindings place the toolbar's binding in slot 1, which the next
        // constructor casts to ToolbarBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private StateContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, the included toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (StateMessageView) bindings[2]
                , (ToolbarBinding) bindings[1]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar binding as a child of this one, before setRootTag and the first
        // invalidateAll.
        setContainedBinding(this.includedContent);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // Invalidates the toolbar binding too, so both bindings are marked dirty by one call.
        this.includedContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the included one still has work.
        if (this.includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding observes with the same lifecycle as
        // this one.
        this.includedContent.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedContent((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedContent(ToolbarBinding IncludedContent, int fieldId) {
        // Only fieldId 0 counts: it sets bit 0x1 and returns true so a rebind is requested. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        // Runs the toolbar binding's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.includedContent);
    }
}
