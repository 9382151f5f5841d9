/*
 * Concrete binding for a LinearLayout root holding an image and a teaser button, with no
 * variables. The constructor finds both views by id, passes them to SubmitMeterReadingBaseBinding
 * and replaces the root's tag with the fixHeightTag string. It then registers itself on the root
 * and marks itself dirty, and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class InstallmentTeaserBinding extends SubmitMeterReadingBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.yello_logo, 1);
        VIEW_IDS.put(R.id.installment_check_strom_teaser_button, 2);
    }

    public long mDirtyFlags = -1;

    public InstallmentTeaserBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the image and 2 the button. The base constructor receives
        // the button first and then the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private InstallmentTeaserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings2) {
        super(bindingComponent, root, 0, (Button) bindings2[2], (ImageView) bindings2[1]);

        // the root is tagged so that its height is kept fixed
        final LinearLayout bindingRoot = (LinearLayout) bindings2[0];
        // Where other bindings here set the root tag to null, this one leaves a string value on
        // the root that any code reading its tag will see.
        bindingRoot.setTag(bindingRoot.getResources().getString(R.string.fixHeightTag));

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every variable id as set, while storing nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are written, so resetting the flag to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
