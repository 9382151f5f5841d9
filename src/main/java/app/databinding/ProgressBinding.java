/*
 * Binds a progress screen: a ConstraintLayout root with an included toolbar_main layout, a
 * progress bar and indicator, a reload title and message, and an error container with a primary
 * button. The included toolbar has its own ToolbarMainBinding, which this binding keeps as a
 * child. Executing, invalidating, pending checks and the lifecycle owner are all passed on to that
 * child. Its own state is only a dirty-flag word, since it has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public class ProgressBinding extends ProgressBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // The layout has ten slots in all. The include at slot 1 inside the root at slot 0 is
        // inflated from toolbar_main, and the ids in viewIds fill slots 2 to 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        ProgressBinding.includedLayouts.setIncludes(0, new String[]{"toolbar_main"}, new int[]{1}, new int[]{R.layout.toolbar_main});
        (viewIds = new SparseIntArray()).put(R.id.progress, 2);
        ProgressBinding.viewIds.put(R.id.progress_container, 3);
        ProgressBinding.viewIds.put(R.id.data_reload_title, 4);
        ProgressBinding.viewIds.put(R.id.progress_indicator, 5);
        ProgressBinding.viewIds.put(R.id.ivProgressIndicatorArrows, 6);
        ProgressBinding.viewIds.put(R.id.data_reload_message, 7);
        ProgressBinding.viewIds.put(R.id.error_container, 8);
        ProgressBinding.viewIds.put(R.id.dialog_primary_button, 9);
    }

    public long dirtyFlags = -1L;

    public ProgressBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, ProgressBinding.includedLayouts, ProgressBinding.viewIds));
    }

    private ProgressBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // One local field is reserved, and onFieldChange treats field 0 as the toolbar binding.
        super(bindingComponent, root, 1, (TextView) mapBindings[7], (TextView) mapBindings[4], (Button) mapBindings[9], (LinearLayout) mapBindings[8], (ImageView) mapBindings[6], (AnimatingProgressBar) mapBindings[2], (LinearLayout) mapBindings[3], (ImageView) mapBindings[5], (ToolbarMainBinding) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        // Making the toolbar a contained binding ties it to this binding as its parent.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The toolbar's bindings run in the same pass as this binding's.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding too.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and the toolbar is invalidated as well so that both
            // refresh.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        final ToolbarMainBinding toolbar = (ToolbarMainBinding) o;
        // Only property id 0 (all properties) of the toolbar sets bit 1; any other id returns
        // false.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar observes the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
