/*
 * Concrete binding for a scrolling dialog layout with one primary button. The constructor maps two
 * slots, gives the button to FragmentElectricityTeaserBinding, tags the scroll root with a
 * resource string instead of clearing its tag, and schedules a rebind. Nothing is bound
 * afterwards: setVariable returns true for any id, and executeBindings only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class DialogScrollBinding extends FragmentElectricityTeaserBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_primary_button, 1);
    }

    public long mDirtyFlags = -1L;

    public DialogScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        // Slot 0 must be a NestedScrollView, or the cast throws. It is held as a FrameLayout,
        // which NestedScrollView extends.
        FrameLayout mboundView0 = (NestedScrollView) bindings[0];
        // This plain tag is set before setRootTag, which on current API levels stores the binding
        // under a keyed tag, so this string tag is not overwritten.
        mboundView0.setTag(mboundView0.getResources().getString(R.string.fixHeightTag));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
