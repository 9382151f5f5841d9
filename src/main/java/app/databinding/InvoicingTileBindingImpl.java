/*
 * Binds a CardView tile with a header text, a contract type icon and an InfoBoxLayout, taking them
 * from a four-slot mapBindings array and passing them to AbstractInfoBoxBinding. Rebind state
 * lives in dirtyFlags: it is nonzero after construction or invalidateAll and zero after
 * executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class InvoicingTileBindingImpl extends AbstractInfoBoxBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.contract_type_icon, 2);
        viewIds.put(R.id.info_box, 3);
    }
    public long dirtyFlags = -1;
    public InvoicingTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private InvoicingTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the icon from slot 2, the header from slot 1 and the info box from slot 3, in the
        // parent's parameter order. The root CardView in slot 0 is not passed on; it only has its
        // tag cleared.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (InfoBoxLayout) bindings[3]
                );
        ((CardView) bindings[0]).setTag(null);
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
     * Accepts any variable id and returns true without keeping the value, so setting a variable
     * never triggers a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    /**
     * No observable fields are registered (localFieldCount is 0), so there is never a change to
     * react to.
     */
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
