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
    public static final ViewDataBinding.f_2 includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.f_2(10);
        // The included toolbar_main layout takes slot 1 under the root at index 0. Ids 2 to 9
        // follow, giving the array size of 10.
        ProgressBinding.includedLayouts.a(0, new String[]{"toolbar_main"}, new int[]{1}, new int[]{R.layout.toolbar_main});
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

    public ProgressBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.Y0(bindingComponent, root, 10, ProgressBinding.includedLayouts, ProgressBinding.viewIds));
    }

    private ProgressBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 1, (TextView) mapBindings[7], (TextView) mapBindings[4], (Button) mapBindings[9], (LinearLayout) mapBindings[8], (ImageView) mapBindings[6], (AnimatingProgressBar) mapBindings[2], (LinearLayout) mapBindings[3], (ImageView) mapBindings[5], (ProgressViewModel) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.o = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.V0();
    }

    @Override
    public void O0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, then the included toolbar binding is called.
        this.toolbarBinding.P0();
    }

    @Override
    public boolean T0() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or the included toolbar binding reports pending work.
        return this.toolbarBinding.T0();
    }

    @Override
    public void V0() {
        synchronized (this) {
            // Bit 2 is the full rebind and bit 1 is the property bit set by Z0. The included
            // toolbar is marked in the same call.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.V0();
        this.c1();
    }

    @Override
    public boolean Z0(final int n, final Object o, final int n2) {
        // Only property 0 of field 0 marks a change; any other id returns false.
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        final ProgressViewModel toolbar = (ProgressViewModel) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void f1(final androidx.lifecycle.l_2 lifecycleOwner) {
        // The lifecycle owner is forwarded to the included toolbar so both use the same one.
        super.f1(lifecycleOwner);
        this.toolbarBinding.f1(lifecycleOwner);
    }

    @Override
    public boolean g1(final int n, final Object o) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
