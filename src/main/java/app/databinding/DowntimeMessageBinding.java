package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;

public class DowntimeMessageBinding extends ButtonDescriptionBase {

    public static final ViewDataBinding.f_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included toolbar layout sits inside slot 0 and takes slot 1. The ids take slots 2
        // and 3, so 4 slots in total.
        sIncludes = new ViewDataBinding.f_2(4);
        sIncludes.a(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {de.zalnolor.incontrol.R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.downtimeMessage, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialog_primary_button, 3);
    }
    public long mDirtyFlags = -1L;

    public DowntimeMessageBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.Y0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DowntimeMessageBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included toolbar. It is watched as local field 0 in
        // Z0.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (DescriptionView) bindings[2]
            , (AbstractToolbarBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // link the included toolbar binding back to this one
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.o = this;
        }
        root.setTag(R.id.dataBinding, this);
        V0();
    }

    @Override
    public void O0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included toolbar is handled after this binding's own flags are cleared.
        this.toolbar.P0();
    }

    @Override
    public boolean T0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included toolbar has dirty flags.
        if (toolbar.T0()) {
            return true;
        }
        return false;
    }

    @Override
    public void V0() {
        synchronized(this) {
            // A full rebind also resets the included toolbar, so both are refreshed together.
            mDirtyFlags = 0x2L;
        }
        this.toolbar.V0();
        c1();
    }

    @Override
    public boolean Z0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(AbstractToolbarBinding IncludedBinding, int fieldId) {
        // Only field id 0 of the toolbar marks this binding dirty with 0x1. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void f1(androidx.lifecycle.l_2 lifecycleOwner) {
        super.f1(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        this.toolbar.f1(lifecycleOwner);
    }

    @Override
    public boolean g1(int variableId, Object variable) {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
}
