package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

/**
 * A root container with a message text and a spinner image. No variables are bound.
 */
public class SyncMessageBinding extends IconTextBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.Ids.message, 1);
        sViewsWithIds.put(R.Ids.sync_spinner, 2);
    }

    public SyncMessageBinding(@NonNull androidx.databinding.f_2 bindingComponent, @NonNull View view) {
        // 3 covers indices 0 to 2.
        this(bindingComponent, view, ViewDataBinding.Y0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SyncMessageBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        // Index 0 is the root itself, passed as container, which is why its tag is cleared through
        // that field below.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2]);
        mDirtyFlags = -1L;
        container.setTag(null);
        view.setTag(R.Ids.dataBinding, this);
        V0();
    }




    @Override
    public void O0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }




    @Override
    public boolean T0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }




    @Override
    public void V0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        c1();
    }




    @Override
    public boolean Z0(int fieldIndex, @Nullable Object object, int fieldId) {
        return false;
    }




    @Override
    public boolean g1(int variableId, @Nullable Object object) {
        return true;
    }
}
