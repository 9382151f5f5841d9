/*
 * Holds references to the views of an info dialog and binds no data to them. The dialog has a
 * header, three sections that each have a container, header, body and term, a result section, a
 * down arrow, a closing description and a close image. The constructor locates the views with
 * mapBindings and hands them to the parent. The remaining methods only track the single dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class InfoDialogBinding extends ForecastDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps view ids to slots 1 to 18; slot 0 is the root ConstraintLayout, which gives the
        // array size 19 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.first_section_container, 2);
        sViewsWithIds.put(R.id.first_section_header, 3);
        sViewsWithIds.put(R.id.first_section_body, 4);
        sViewsWithIds.put(R.id.first_section_term, 5);
        sViewsWithIds.put(R.id.second_section_container, 6);
        sViewsWithIds.put(R.id.second_section_header, 7);
        sViewsWithIds.put(R.id.second_section_body, 8);
        sViewsWithIds.put(R.id.second_section_term, 9);
        sViewsWithIds.put(R.id.third_section_container, 10);
        sViewsWithIds.put(R.id.third_section_header, 11);
        sViewsWithIds.put(R.id.third_section_body, 12);
        sViewsWithIds.put(R.id.third_section_term, 13);
        sViewsWithIds.put(R.id.downwards_arrow, 14);
        sViewsWithIds.put(R.id.result_section_header, 15);
        sViewsWithIds.put(R.id.result_section_term, 16);
        sViewsWithIds.put(R.id.bottom_section_description, 17);
        sViewsWithIds.put(R.id.close_button, 18);
    }

    public InfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private InfoDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: the bottom description in
        // slot 17 comes first and the close image in slot 18 second, so any index change in the
        // table above must be matched here.
        super(bindingComponent, root, 0,
                (TextView) bindings[17],
                (ImageView) bindings[18],
                (TextView) bindings[1],
                (View) bindings[14],
                (TextView) bindings[4],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[13]);
        // All bits stay set until invalidateAll below replaces them with flag 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // The id and value are ignored and true is returned.
        return true;
    }
}
