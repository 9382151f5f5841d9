package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

/**
 * Holds the two installment radio buttons and the primary button for ToggleButtonsBinding. The
 * layout binds no variables.
 */
public class InstallmentDialogBinding extends ToggleButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.Ids.installmentCountEqualsMonthCountButton, 1);
        sViewsWithIds.put(R.Ids.installmentCountLessThanMonthCountButton, 2);
        sViewsWithIds.put(R.Ids.dialog_primary_button, 3);
    }

    public InstallmentDialogBinding(@NonNull androidx.databinding.f_2 bindingComponent, @NonNull View view) {
        // 4 covers indices 0 to 3, and index 0 is the root ScrollView.
        this(bindingComponent, view, ViewDataBinding.Y0(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private InstallmentDialogBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        // The order follows the superclass parameters: the button at index 3 first, then radio
        // buttons 1 and 2.
        super(bindingComponent, view, 0, (Button) bindings[3], (RadioButton) bindings[1], (RadioButton) bindings[2]);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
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
