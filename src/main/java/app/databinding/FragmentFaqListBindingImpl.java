/*
 * Binds a list screen made of a RelativeLayout root and a RecyclerView. mapBindings fills a
 * two-slot array, with slot 0 holding the root and slot 1 the view with id recyclerView, and both
 * go to AbstractRecyclerListBinding. The binding has no variables and writes no values; dirtyFlags
 * only records whether a rebind has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;

public class FragmentFaqListBindingImpl extends AbstractRecyclerListBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
    }
    public long dirtyFlags = -1;
    public FragmentFaqListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private FragmentFaqListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the parent's container, which is why the next line clears
        // the tag through this.container.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[1]
                );
        // Clears the root's plain tag, which mapBindings has already read. setRootTag then stores
        // the binding under its own key.
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll ends with requestRebind, so a first executeBindings is scheduled as soon
        // as the binding exists.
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
