/*
 * Binds a description row. viewIds assigns the icon, progress indicator, title and description ids
 * to slots 1 to 4 of a five-slot array filled by mapBindings, and the constructor passes those
 * views to AbstractInfoRowBinding. A nonzero dirtyFlags marks a pending rebind: invalidateAll sets
 * it to 1 and executeBindings resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DescriptionViewBinding extends AbstractInfoRowBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.description_view_icon, 1);
        viewIds.put(R.id.progress_indicator, 2);
        viewIds.put(R.id.description_view_title, 3);
        viewIds.put(R.id.description_view_description, 4);
    }
    public long dirtyFlags = -1;
    public DescriptionViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private DescriptionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is description (4), icon (1), title (3), progress indicator (2), matching
        // the parent constructor. Swapping two slots of the same type, such as 3 and 4, would
        // still compile but would bind the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root, after the plain tag on bindings[0] has been cleared.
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
    /**
     * Reports every variable id as handled even though no value is stored.
     */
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
