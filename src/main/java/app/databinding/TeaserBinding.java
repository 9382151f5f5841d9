/*
 * Concrete binding for a layout whose root LinearLayout holds an image and two text views found by
 * id. It binds no variables and observes nothing. Its binding pass only clears the dirty flag that
 * invalidateAll sets during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class TeaserBinding extends TeaserCollapsedBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the root.
        sViewsWithIds.put(R.id.teaser_image, 1);
        sViewsWithIds.put(R.id.teaser_title, 2);
        sViewsWithIds.put(R.id.teaser_caption, 3);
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
    public boolean setVariable(int    variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    public TeaserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TeaserBinding(DataBindingComponent bindings, View root, Object[] p2) {
        // Arguments follow TeaserCollapsedBinding's parameter order (caption, image, title), so
        // slot 3 comes before slots 1 and 2.
        super(bindings, root, 0
            , (TextView) p2[3]
            , (ImageView) p2[1]
            , (TextView) p2[2]
            );
        ((LinearLayout) p2[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first binding pass, which only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is copied into views. Clearing the flag makes hasPendingBindings stop reporting
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
