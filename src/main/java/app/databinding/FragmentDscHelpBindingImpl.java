/*
 * Concrete InfoBoxTileBinding for the help-tile layout. It resolves five views by id into a
 * six-slot array and passes the header, help button, tile, image and info box to the base
 * constructor. It then requests an initial bind. No variables are declared, so the flag methods
 * only record whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class FragmentDscHelpBindingImpl extends InfoBoxTileBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.help_tile, 1);
        VIEW_IDS.put(R.id.header, 2);
        VIEW_IDS.put(R.id.image, 3);
        VIEW_IDS.put(R.id.info_box, 4);
        VIEW_IDS.put(R.id.help_button, 5);
    }

    public long mDirtyFlags = -1;

    public FragmentDscHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot indexes follow VIEW_IDS. For example, bindings[5] is the help button and
        // bindings[2] the header, while slot 0 is the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private FragmentDscHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[5], (LinearLayout) bindings[1], (ImageView) bindings[3], (InfoBoxLayout) bindings[4]);

        final ConstraintLayout bindingRoot = (ConstraintLayout) bindings[0];
        bindingRoot.setTag(null);

        // update DataBinding tag
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
            // Nothing is bound to views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
