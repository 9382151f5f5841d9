/*
 * Binds a success screen inside a NestedScrollView: six id-mapped children (a LinearLayout, four
 * text views and an OK button) are passed to the base class. No variables are bound, so the dirty
 * flag only records whether invalidateAll has asked for a pass, which executeBindings then clears,
 * and hasPendingBindings reports that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class FaqSendSuccessBindingImpl extends SummaryBinding {

    /**
     * Fills slots 1 to 6 of a seven-element bindings array; slot 0 is the root scroll view cast in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fragmentFaqSendSuccess, 1);
        sViewsWithIds.put(R.id.contentHeadline, 2);
        sViewsWithIds.put(R.id.contentHeader, 3);
        sViewsWithIds.put(R.id.contentBody, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.okButton, 6);
    }

    public FaqSendSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private FaqSendSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passed in the base constructor's order, not slot order: body 4, header 3, headline 2,
        // email 5, container 1, OK button 6.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (Button) bindings[6]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores the binding on its root so the view can return it later.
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
