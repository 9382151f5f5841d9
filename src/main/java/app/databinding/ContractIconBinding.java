/*
 * Binds a frame layout holding three image views: an icon, a badge and a disabled badge. All three
 * are handed to the parent binding. No variables exist, so the dirty flag only tracks a pending
 * rebind: it is -1 at creation, 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class ContractIconBinding extends ThreeImageBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contract_icon, 1);
        sViewsWithIds.put(R.id.contract_badge, 2);
        sViewsWithIds.put(R.id.contract_disabled_badge, 3);
    }

    public ContractIconBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        // mapBindings fills four slots: the root at 0, and the three ids registered above at 1 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContractIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent as badge (slot 2), then disabled badge (slot 3), then icon
        // (slot 1). All three are image views, so the casts would not catch a reordering.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
