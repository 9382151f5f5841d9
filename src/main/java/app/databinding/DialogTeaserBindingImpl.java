/*
 * Binds a dialog-style layout whose LinearLayout root holds an image, a header, a bold-capable
 * message, a link-capable message and two buttons. The constructor maps the view tree into a
 * seven-slot array and passes the views to the superclass in that class's parameter order, not in
 * slot order. No view properties are bound, so the dirty flag only tracks whether a pass is due.
 * invalidateAll sets flag 0, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogTeaserBindingImpl extends TextBoxBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and these six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.boldable_message, 3);
        sViewsWithIds.put(R.id.linkable_message, 4);
        sViewsWithIds.put(R.id.secondary_button, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
    }

    public DialogTeaserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogTeaserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, and onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
            , (de.zalnolor.incontrol.common.BoldableTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (de.zalnolor.incontrol.common.LinkableTextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
