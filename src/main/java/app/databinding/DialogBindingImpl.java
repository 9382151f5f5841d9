/*
 * Binds a dialog layout with an icon, a title, a message and two buttons, all found through the id
 * map and passed to the base class. There are no variables, so executeBindings only clears the
 * single dirty flag that invalidateAll sets, and hasPendingBindings is true between those two
 * calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogBindingImpl extends DialogBasicBinaryOptionBinding {

    /**
     * Id-to-slot map for mapBindings; slot 0 is the root LinearLayout, so the five children take
     * slots 1 to 5 of a six-element array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dialog_icon, 1);
        sViewsWithIds.put(R.id.dialog_title, 2);
        sViewsWithIds.put(R.id.dialog_message, 3);
        sViewsWithIds.put(R.id.dialog_primary_button, 4);
        sViewsWithIds.put(R.id.dialog_secondary_button, 5);
    }

    public DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private DialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor takes icon, message, primary, secondary and title, so the slots are
        // passed as 1, 3, 4, 5, 2; renumbering the id map means changing these indexes too.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
