/*
 * Concrete BaseTileBinding for a ConstraintLayout tile with icons, title and subtitle texts, a
 * bottom container and a scroll hint, and no variables. The constructor resolves seven views by id
 * into an eight-slot array and hands them to the base class. It then clears the root's tag,
 * registers the binding on the root and marks it dirty; executeBindings only resets that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class ScrollTileBinding extends BaseTileBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_tile, 1);
        VIEW_IDS.put(R.id.icon_carousel_positive, 2);
        VIEW_IDS.put(R.id.tile_title, 3);
        VIEW_IDS.put(R.id.ll_bottom_container, 4);
        VIEW_IDS.put(R.id.icon_info_i, 5);
        VIEW_IDS.put(R.id.tile_subtitle, 6);
        VIEW_IDS.put(R.id.scrollHint, 7);
    }

    public long mDirtyFlags = -1;

    public ScrollTileBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root and 1 to 7 follow VIEW_IDS. For example, slot 2 is the
        // positive icon and slot 5 the info icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ScrollTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        // Each view lands in a base-class field according to its position in this argument list,
        // not the VIEW_IDS order; slot 0 becomes topLayout and slot 1, content_tile, becomes
        // bottomLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings2[0], (ConstraintLayout) bindings2[1], (ImageView) bindings2[2], (ImageView) bindings2[5], (LinearLayout) bindings2[4], (TextView) bindings2[7], (TextView) bindings2[6], (TextView) bindings2[3]);

        // topLayout is slot 0, the root, so this clears the root's tag.
        topLayout.setTag(null);

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every variable id as set, while storing nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
