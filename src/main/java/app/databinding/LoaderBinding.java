/*
 * Binds a loader overlay made of a title text and a LoadingCircleView inside a root
 * RelativeLayout. Views go into three slots and on to LoadingCircleBase; the binding defines no
 * variables, so executeBindings only clears its dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.LoadingCircleView;

public class LoaderBinding extends LoadingCircleBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title fills slot 1 and the loading circle slot 2.
        sViewsWithIds.put(R.id.loader_title, 1);
        sViewsWithIds.put(R.id.loading_circle_view, 2);
    }
    public long mDirtyFlags = -1L;

    public LoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LoadingCircleView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library look it up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock keeps hasPendingBindings in step with a rebind
            // running on another thread.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
