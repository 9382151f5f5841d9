/*
 * Binds a score scale. A ConstraintLayout root, a background image, an options container, eleven
 * option TextViews (nps_option_0 to nps_option_10), a seek bar and two end labels are mapped into
 * seventeen slots. The constructor hands them to the parent, tags the root with this binding and
 * calls invalidateAll to schedule a rebind. executeBindings only clears the dirty flag. No
 * variables or observed fields exist, so option text and seek bar state are left to whoever holds
 * the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class NpsScaleBinding extends SeekBarTileBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = -1;

    static {
        // Option ids nps_option_0 to nps_option_10 take slots 3 to 13 in order, so option n sits
        // in slot n + 3. Slot 14 is the seek bar, and slots 15 and 16 are the min and max labels.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.scale_background, 1);

        viewIdIndex.put(R.id.options_container, 2);

        viewIdIndex.put(R.id.nps_option_0, 3);

        viewIdIndex.put(R.id.nps_option_1, 4);

        viewIdIndex.put(R.id.nps_option_2, 5);

        viewIdIndex.put(R.id.nps_option_3, 6);

        viewIdIndex.put(R.id.nps_option_4, 7);

        viewIdIndex.put(R.id.nps_option_5, 8);

        viewIdIndex.put(R.id.nps_option_6, 9);

        viewIdIndex.put(R.id.nps_option_7, 10);

        viewIdIndex.put(R.id.nps_option_8, 11);

        viewIdIndex.put(R.id.nps_option_9, 12);

        viewIdIndex.put(R.id.nps_option_10, 13);

        viewIdIndex.put(R.id.nps_scale, 14);

        viewIdIndex.put(R.id.min_score_label, 15);

        viewIdIndex.put(R.id.max_score_label, 16);

    }

    public NpsScaleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root plus sixteen ids. The count must grow with any added option.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdIndex));
    }

    private NpsScaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order starts with the max label (16) and the min label (15). Option 0 (3),
        // option 1 (4) and option 10 (13) come next, before options 2 to 9 (5 to 12). The seek
        // bar, container and background follow.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]

            , (TextView) bindings[15]

            , (TextView) bindings[3]

            , (TextView) bindings[4]

            , (TextView) bindings[13]

            , (TextView) bindings[5]

            , (TextView) bindings[6]

            , (TextView) bindings[7]

            , (TextView) bindings[8]

            , (TextView) bindings[9]

            , (TextView) bindings[10]

            , (TextView) bindings[11]

            , (TextView) bindings[12]

            , (AppCompatSeekBar) bindings[14]

            , (ConstraintLayout) bindings[2]

            , (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

}
