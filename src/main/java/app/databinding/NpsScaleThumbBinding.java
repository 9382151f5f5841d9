package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

/**
 * Binding for the scale thumb layout: a FrameLayout root in slot 0 and the label in slot 1, with
 * no variables or observed fields.
 */
public class NpsScaleThumbBinding extends TextBinding  {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nps_scale_thumb_label, 1);
    }

    public NpsScaleThumbBinding(DataBindingComponent dataBindingComponent, View view) {
        // 2 slots: the root plus the label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private NpsScaleThumbBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1]);
        // Replaced by 1 in V0 a few lines below.
        this.dirtyFlags = -1;
        ((FrameLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        V0();
    }

    @Override
    public void O0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean T0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void V0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        c1();
    }

    @Override
    public boolean Z0(int position, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean g1(int variableId, Object variable) {
        return true;
    }
}
