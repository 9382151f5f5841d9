/*
 * Binds a dialog layout with a title, a message and primary and secondary buttons under a
 * ScrollView root. It has no variables, so it only locates views and keeps the dirty-flag
 * bookkeeping. The constructor maps the four ids to slots 1 to 4, passes them to
 * TwoButtonTextBaseBinding and tags the root with this binding. executeBindings just clears the
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogBinding extends TwoButtonTextBaseBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        DialogBinding.viewIds.put(R.id.yello_friends_invoice_switch_title, 1);
        DialogBinding.viewIds.put(R.id.yello_friends_invoice_switch_message, 2);
        DialogBinding.viewIds.put(R.id.dialog_primary_button, 3);
        DialogBinding.viewIds.put(R.id.dialog_secondary_button, 4);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 1, and executeBindings then resets
     * it to 0.
     */
    public long dirtyFlags = -1;

    public DialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, DialogBinding.viewIds));
    }

    private DialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (Button) mapBindings[3], (Button) mapBindings[4], (TextView) mapBindings[2], (TextView) mapBindings[1]);
        ((ScrollView) mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Every variable id is reported as handled, and no value is stored.
        return true;
    }
}
