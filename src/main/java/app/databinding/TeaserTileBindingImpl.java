/*
 * Binds the teaser tile layout, whose root is a CardView. It maps a 6-slot array and passes the
 * close button, description, help tile container, image and title to InfoRowBinding. No
 * expressions are bound, so executeBindings only clears the flags and setVariable ignores its
 * argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class TeaserTileBindingImpl extends InfoRowBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_tile, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    /**
     * Bitmask guarded by synchronized(this). It starts as -1 and is replaced by 0x1 in
     * invalidateAll.
     */
    public long dirtyFlags;

    public TeaserTileBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The 6 slots are the CardView root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private TeaserTileBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The order follows InfoRowBinding's parameters: close button (3), description (5), help
        // tile (1), image (2), title (4). Each cast must match the view type at that slot.
        super(
                bindingComponent, view, 0,
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        CardView containingView = (CardView) bindings[0];
        containingView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no view values depend on them.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as set, so callers cannot tell which variables the layout knows.
        return variableSet;
    }

}
