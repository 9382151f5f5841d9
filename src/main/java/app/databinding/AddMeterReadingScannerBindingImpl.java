/*
 * Concrete binding for the meter-reading scanner layout, which has no variables or expressions.
 * The public constructor maps the root and four id-tagged views into a five-slot array and hands
 * it to the private constructor, which passes the views to the superclass and requests a rebind.
 * The dirty flags are the only state: invalidateAll sets them, hasPendingBindings reads them and
 * executeBindings clears them, each under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlebex.meterreading.MeterReadingView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseAnimationLayout;

/**
 * Binding without expressions. Its root is a BaseAnimationLayout, and index 0 is cast to that
 * type, so changing the root type in the layout throws ClassCastException.
 */
public class AddMeterReadingScannerBindingImpl extends AbstractMeterReadingBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.meter_number, 1);
        viewIds.put(R.id.scanner_container, 2);
        viewIds.put(R.id.scanner_torch_button, 3);
        viewIds.put(R.id.dialog_primary_button, 4);
    }
    /**
     * Starts at -1 with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1;
    public AddMeterReadingScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus indices 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private AddMeterReadingScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: primary button (4), meter number (1),
        // scanner container (2), torch button (3).
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[1]
                , (MeterReadingView) bindings[2]
                , (ImageView) bindings[3]
                );
        ((BaseAnimationLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns true for any id even though the layout declares no variable, so a caller never
        // sees a variable rejected.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because there are no expressions to
            // evaluate.
            this.dirtyFlags = 0;
        }
    }
}
