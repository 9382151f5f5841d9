/*
 * Builds the navigation menu binding by mapping a ScrollView root and eight views looked up by id
 * into a nine-slot array. The views are then passed to the parent in the parent's argument order.
 * After tagging the root with this binding, the constructor calls invalidateAll, which sets the
 * dirty bit and requests a rebind. executeBindings then only clears that bit. No variables or
 * observed fields exist, so setVariable and onFieldChange change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.menu.MenuHeaderView;
import de.zalnolor.incontrol.common.LinkableTextView;

/**
 * Binds the menu layout with a ScrollView root at slot 0. Slots 1 to 8 hold the header, container,
 * divider, two privacy links, the overlay, the contract link container and the imprint area.
 */
public class FragmentNavigationDrawerBindingImpl extends MenuBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until invalidateAll in the constructor replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot numbers here must match the indexes the private constructor reads. For instance,
        // privacyYello at slot 4 is the second LinkableTextView argument.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.menuHeaderView, 1);

        viewIdIndex.put(R.id.menu_container, 2);

        viewIdIndex.put(R.id.menu_divider, 3);

        viewIdIndex.put(R.id.privacyYello, 4);

        viewIdIndex.put(R.id.privacyKwhapp, 5);

        viewIdIndex.put(R.id.menu_container_overlay, 6);

        viewIdIndex.put(R.id.top_layout, 7);

        viewIdIndex.put(R.id.imprint_layout, 8);

    }

    public FragmentNavigationDrawerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots. Adding a view means adding it to viewIdIndex and raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private FragmentNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor. The container (slot 2) and overlay (slot 6) come
        // before the header (slot 1), and the imprint area (slot 8) precedes the top layout (slot
        // 7).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]

            , (FrameLayout) bindings[6]

            , (View) bindings[3]

            , (MenuHeaderView) bindings[1]

            , (LinkableTextView) bindings[5]

            , (LinkableTextView) bindings[4]

            , (View) bindings[8]

            , (View) bindings[7]
            );
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
