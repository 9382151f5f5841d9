/*
 * Binds a downtime message screen made of a description view, a primary button and an included
 * toolbar_transparent header. The constructor maps four slots, passes the header's binding to
 * ButtonDescriptionBase and registers it as local field 0, so header changes set dirty bit 0x1
 * through onFieldChange. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * all forward to the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class DowntimeMessageBinding extends ButtonDescriptionBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly in the root at slot 0 and its binding fills slot 1; slots 2
        // and 3 come from view ids.
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {de.zalnolor.incontrol.R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.downtimeMessage, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_primary_button, 3);
    }
    public long mDirtyFlags = -1L;

    public DowntimeMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DowntimeMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (DescriptionView) bindings[2]
            , (AbstractToolbarBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // link the included toolbar binding back to this one
        ViewDataBinding binding = this.headerBinding;
        // Registering the header makes its changes arrive at onFieldChange with local field id 0.
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the header's pending bindings run.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation; the header is invalidated too, so it redraws in the
            // same pass.
            mDirtyFlags = 0x2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(AbstractToolbarBinding IncludedBinding, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and asks for a rebind by
        // returning true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes LiveData under the same lifecycle owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
