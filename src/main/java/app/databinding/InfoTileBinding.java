/*
 * Binds an info tile card made of a container, a header text and an InfoBoxLayout, which are
 * located by id and passed to InfoBoxBaseBinding. With no variables or observed fields, the class
 * only tags views and tracks whether the pass that invalidateAll requests is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class InfoTileBinding extends InfoBoxBaseBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // These ids map to slots 1 to 3 of the four-slot mapBindings array; slot 0 is the root
        // CardView.
        InfoTileBinding.viewIds.put(R.id.info_tile, 1);
        InfoTileBinding.viewIds.put(R.id.info_tile_header, 2);
        InfoTileBinding.viewIds.put(R.id.info_tile_info_box, 3);
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 1. executeBindings clears it to
     * 0, so hasPendingBindings is true only before that first pass.
     */
    public long dirtyFlags = -1L;

    public InfoTileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, InfoTileBinding.viewIds));
    }

    private InfoTileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mBindings) {
        super(bindingComponent, root, 0, (LinearLayout) mBindings[1], (TextView) mBindings[2], (InfoBoxLayout) mBindings[3]);
        ((CardView) mBindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any variable id is reported as handled, while nothing is stored.
        return true;
    }
}
