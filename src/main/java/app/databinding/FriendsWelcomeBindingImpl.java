/*
 * Binds a welcome dialog layout with a title, a message and one primary button under a relative
 * layout, and has no variables. The constructor collects the views by id into a four-slot array,
 * hands the button and the two texts to the base class, and then tags and invalidates the binding;
 * later rebind passes only reset the dirty flag.
 */
package app.databinding;

import android.view.View;

public class FriendsWelcomeBindingImpl extends ButtonTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.yello_friends_welcome_title, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.yello_friends_welcome_message, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_primary_button, 3);
    }

    public FriendsWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FriendsWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button first, so slot 3 leads, followed by the message in
        // slot 2 and the title in slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * With nothing bound, a pass only clears the dirty flag, so hasPendingBindings reports false
     * afterwards.
     */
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
