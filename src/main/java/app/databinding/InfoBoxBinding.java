/*
 * Binds an info box: a linear layout root, a text content view and a link view, all handed to the
 * parent binding. Mapping uses three slots, with the root at 0 and the two registered ids at 1 and
 * 2. No variables exist, so the dirty flag only records a pending rebind until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.LinkTextView;

public class InfoBoxBinding extends LinkTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_box_text_content, 1);
        sViewsWithIds.put(R.id.link_cta, 2);
    }

    public InfoBoxBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InfoBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the root layout from slot 0, then the
        // text view from slot 1, then the link view from slot 2.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (LinkTextView) bindings[2]);
        this.container.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this instance
        // for the same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
