/*
 * Binds a billing-period onboarding form with meter-reading inputs, an optional second reading row
 * with add and remove links, and two dialog buttons. The constructor maps nine slots, passes the
 * typed views to LinkableFormBase, tags the root and requests a first rebind; no variables are
 * bound, so rebinding only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class FragmentSyviVoOnboardingBillingPeriodBindingImpl extends LinkableFormBase {

    /**
     * Slot 0 is the root ScrollView; these eight ids fill slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.meterReadingDate, 1);
        sViewsWithIds.put(R.id.singleEdittext, 2);
        sViewsWithIds.put(R.id.add_nt_reading_button, 3);
        sViewsWithIds.put(R.id.nt_reading_container, 4);
        sViewsWithIds.put(R.id.doubleEdittext, 5);
        sViewsWithIds.put(R.id.remove_nt_reading_button, 6);
        sViewsWithIds.put(R.id.dialog_primary_button, 7);
        sViewsWithIds.put(R.id.dialog_secondary_button, 8);
    }
    public long mDirtyFlags = -1L;

    public FragmentSyviVoOnboardingBillingPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSyviVoOnboardingBillingPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LinkableFormBase's parameter order, not slot order: slot 3, the add
        // link, comes first and slot 2, the single input, comes last.
        super(bindingComponent, root, 0
            , (LinkableTextView) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinkableTextView) bindings[6]
            , (TextInputEditText) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // The root tag lets the library return this binding when asked for the view's binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, although none is kept.
        return true;
    }
}
