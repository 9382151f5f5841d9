/*
 * Binds a ConstraintLayout screen with a header bar, a title text, a ViewPager2, a Pagination
 * indicator and a close button image, collecting them through mapBindings into a six-slot array
 * and passing them to AbstractOnboardingBinding. It binds no variables: setVariable accepts any id
 * without storing it, onFieldChange returns false, and executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.Pagination;

public class TelviVikBinding extends AbstractOnboardingBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.energy_check_headerbar, 1);
        viewIds.put(R.id.toolbar_title, 2);
        viewIds.put(R.id.energy_check_viewpager, 3);
        viewIds.put(R.id.energy_check_page_indicator, 4);
        viewIds.put(R.id.energy_check_close_button, 5);
    }
    public long dirtyFlags = -1;
    public TelviVikBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private TelviVikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is close button (5), header bar (1), pagination (4), pager (3), title
        // (2); this differs from the slot order in viewIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[1]
                , (Pagination) bindings[4]
                , (ViewPager2) bindings[3]
                , (TextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to the views; the call only records that no rebind is pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
