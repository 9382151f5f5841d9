/*
 * Binds the activation layout. A static table maps view ids and an included toolbar layout to
 * slots, and the constructor resolves those slots through mapBindings and hands them to
 * ActivationBaseBinding. The dirty flags, together with the nested toolbar binding, decide whether
 * a rebind is pending. Only the toolbar is observed, as local field 0, and every invalidate,
 * lifecycle and execute call is passed on to it.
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
import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class ActivationBinding extends ActivationBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: 0 is the root layout, 1 the included toolbar, and 2 to 6 the views listed
        // below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        // The root at slot 0 includes the toolbar_base layout, whose binding fills slot 1.
        includes.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.error_container, 2);
        sparseIntArray.put(R.id.activationTextBody, 3);
        sparseIntArray.put(R.id.info_box, 4);
        sparseIntArray.put(R.id.resendLinkButton, 5);
        sparseIntArray.put(R.id.nextToLogin, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the toolbar, is observed, so any other id is reported as no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Stores nothing and reports success for any variable id.
        return true;
    }

    public ActivationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivationBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The super call takes slots in its own argument order; for example, slot 3 becomes
        // bodyText and slot 6 becomes nextButton. The 1 is the count of observed local fields.
        super(bindingComponent, view, 1, (BoldableTextView) objArr[3], (StateMessageView) objArr[2], (InfoBoxLayout) objArr[4], (Button) objArr[5], (Button) objArr[6], (ToolbarBinding) objArr[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        ViewDataBinding viewDataBinding = this.toolbar;
        if (viewDataBinding != null) {
            // Links the toolbar binding to this one as its containing binding.
            setContainedBinding(viewDataBinding);
        }
        // Tags the root so the binding can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is set only by onChangeToolbar.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, because its bindings run from this binding's
        // executeBindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0, a change of the whole toolbar object, marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This layout binds no views of its own, so the flags are cleared and only the toolbar's
        // pending bindings run.
        executeBindingsOn(this.toolbar);
    }
}
