/*
 * Binds a price entry form under a linear layout root. It holds base and working price inputs,
 * bruttoButton and nettoButton radio buttons, a netto message text, a state message for the price
 * warning, a further message text and a primary dialog button. Mapping fills nine slots, with the
 * root at 0 and the registered ids at 1 to 8. No variables exist, so the dirty flag only tells
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;

public class PriceInputBinding extends RadioChoiceBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_warning, 1);
        sViewsWithIds.put(R.id.yello_friends_onboarding_price_message, 2);
        sViewsWithIds.put(R.id.basePriceEditText, 3);
        sViewsWithIds.put(R.id.workingPriceEditText, 4);
        sViewsWithIds.put(R.id.bruttoButton, 5);
        sViewsWithIds.put(R.id.nettoButton, 6);
        sViewsWithIds.put(R.id.nettoMessage, 7);
        sViewsWithIds.put(R.id.dialog_primary_button, 8);
    }

    public PriceInputBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PriceInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in its own parameter order: base price (3), brutto (5),
        // primary button (8), netto (6), netto message (7), warning (1), working price (4),
        // further message (2). The two inputs and the two radio buttons share types, so a swapped
        // index would compile and wire the wrong view.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[3], (RadioButton) bindings[5], (Button) bindings[8], (RadioButton) bindings[6], (TextView) bindings[7], (StateMessageView) bindings[1], (TextInputEditText) bindings[4], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
