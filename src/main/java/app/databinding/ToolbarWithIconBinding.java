/*
 * Binds a layout whose root is a Toolbar containing a title text and an icon image, passing all
 * three to AbstractToolbarBinding, which keeps only the Toolbar. It binds no variables or fields;
 * dirtyFlags records pending rebinds between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class ToolbarWithIconBinding extends AbstractToolbarBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar_title, 1);
        viewIds.put(R.id.toolbar_icon, 2);
    }
    public long dirtyFlags = -1;
    public ToolbarWithIconBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the Toolbar root in 0, the title in 1 and the icon in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private ToolbarWithIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root Toolbar from slot 0 first, then the icon (2) and the title (1).
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                );
        // The root is the toolbar field itself, so its plain tag is cleared through that field
        // before setRootTag attaches this binding.
        this.toolbar.setTag(null);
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
     * Returns true for any id and stores nothing, so no variable ever affects the views.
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
