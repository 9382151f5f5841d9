/*
 * Binds the login progress layout: a LinearLayout root in slot 0, an included toolbar layout in
 * slot 1 and a LoginProgressView found by id in slot 2. The constructor maps these views, hands
 * them to the parent and links the toolbar as a contained binding. It then calls invalidateAll,
 * which schedules a rebind. Rebinding clears this binding's dirty bits and runs the toolbar's
 * pending bindings. Pending work is reported while either this binding or the toolbar has dirty
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginProgressView;

public class ActivityLoginProgressBindingImpl extends LoginProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        // Sized to match the three binding slots. The toolbar_base layout included under the root
        // (slot 0) is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_base"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_base});
        // Views without binding tags are found by id, so phase_loader_view lands in slot 2.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.phase_loader_view, 2);

    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long dirtyFlags = -1;

    public ActivityLoginProgressBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the slots used by sIncludes and viewIdIndex, because mapBindings
        // walks root and fills an array of that size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIdIndex));
    }

    private ActivityLoginProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local id 0 is the one onFieldChange routes
        // to onChangeToolbar.
        super(bindingComponent, root, 1
            , (LoginProgressView) bindings[2]

            , (ToolbarBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.contentBinding);
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the initial dirty bit and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // run the included toolbar's bindings as well
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending bindings makes this return true even when this binding's own
        // flags are 0.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, separate from bit 0x1 set by a toolbar change.
            // Either bit keeps hasPendingBindings true until executeBindings resets the flags to
            // 0.
            dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both rebind on the next pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the caller that the change marked this binding dirty. Any other field
     * id is ignored and yields false.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar observes with the same lifecycle as this binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

}
