/*
 * Connects the login screen's inflated views to the typed fields of LoginBinding and keeps two
 * included layouts in step with it. The constructor maps the view tree into a 9-slot array, passes
 * each slot to the base class, registers the two included bindings as children, and marks
 * everything dirty. The dirtyFlags mask uses bit 0x1 for a toolbar change, 0x2 for a change of the
 * included content binding, and 0x4 for invalidateAll. This binding sets no view values of its
 * own, so executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to
 * both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginFormView;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;

public class ActivityLoginBindingImpl extends LoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has 9 slots, one per mapped view. The include table says that under the root
        // (slot 0) the two included layouts fill slots 1 and 2, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar_base", "api_deprecated_banner"}, new int[]{1, 2}, new int[]{R.layout.toolbar_base, R.layout.api_deprecated_banner});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts from. For example, error_container lands
        // in slot 3 and is cast to StateMessageView, so the two must change together.
        sViewsWithIds.put(R.id.error_container, 3);
        sViewsWithIds.put(R.id.login_container, 4);
        sViewsWithIds.put(R.id.login_form, 5);
        sViewsWithIds.put(R.id.terms_of_use, 6);
        sViewsWithIds.put(R.id.version_information, 7);
        sViewsWithIds.put(R.id.login_register_cta, 8);
    }

    /**
     * Bitmask of pending work, guarded by synchronized(this). -1 sets every bit, so a fresh
     * binding counts as fully dirty.
     */
    public long dirtyFlags;

    public ActivityLoginBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The slot count 9 has to match the include table and the largest index in sViewsWithIds
        // plus one. A smaller count would leave slots out of range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 2 is the local field count: field 0 is the toolbar and field 1 the content binding,
        // the same ids that onFieldChange switches on.
        super(
                bindingComponent, view, 2,
                (SingleButtonBinding) bindings[2],
                (StateMessageView) bindings[3],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[4],
                (LoginFormView) bindings[5],
                (LinkTextView) bindings[8],
                (LinkableTextView) bindings[6],
                (ToolbarBinding) bindings[1],
                (TextView) bindings[7]
        );
        this.dirtyFlags = -1L;
        // Registers each included binding as contained in this one, so it is linked to this
        // parent.
        setContainedBinding(this.contentBinding);
        LinearLayout containingView = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has read it.
        containingView.setTag((Object) null);
        setContainedBinding(this.toolbar);
        // Storing this binding under R.id.dataBinding lets a lookup from the root view find it
        // again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no view value depends on them
            // here. Rebinding then runs on the toolbar first and the content binding second.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(toolbar);
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked under the lock first. The children are asked
            // afterwards, outside it, and the first true result wins.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing it drops any pending 0x1 or 0x2 bits. This is
            // harmless because both children are invalidated right after and a rebind is
            // requested.
            this.dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeContentBinding((SingleButtonBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, so the included layouts follow the same
        // lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and reported as set, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a toolbar change. Returning true tells the caller the change was
                // handled.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeContentBinding(SingleButtonBinding contentBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 records a change of the content binding, which is the second include in
                // slot 2.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

}
