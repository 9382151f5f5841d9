/*
 * Concrete binding for a row layout with a background, a title, a linkable description and an
 * icon. Construction maps the inflated views into a five-slot array, hands the typed views to
 * LinkableMessageBinding, clears the root's tag and schedules a rebind. A HeaderItem passed
 * through setVariable or setModel is only stored and marks nothing dirty. executeBindings writes
 * nothing to the views and just clears the flags, so the row shows whatever the layout or other
 * code puts there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import app.meterreadings.list.HeaderItem;

public class AttentionRowBinding extends LinkableMessageBinding {

    /**
     * Maps a view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * these ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.row_title, 2);
        sViewsWithIds.put(R.id.row_attention_description, 3);
        sViewsWithIds.put(R.id.row_attention_icon, 4);
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll replaces this with 0x2
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public AttentionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AttentionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinkableTextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this row accepts, and any other id returns false.
        if (9 == variableId) {
            setModel((HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(HeaderItem Model) {
        this.mModel = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
