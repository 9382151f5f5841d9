/*
 * Binds a screen with an included toolbar, a circular cost chart with its header and placeholder,
 * and an info icon. It also binds a number slider with its container and footer, rows for the
 * current and recommended values, cancel and save buttons, and an error banner. The toolbar is a
 * child binding: this binding forwards invalidation, execution, pending checks and the lifecycle
 * owner to it, and watches it as local field 0. Dirty bit 0x1 marks a toolbar change and 0x2 a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.widget.CircularBarChart;
import de.zalnolor.incontrol.common_ui.widget.slider.HorizontalNumberSlider;

public class InstallmentSliderBinding extends HomeOverviewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Eighteen slots cover the root at 0, the included toolbar at 1, and the views with ids at
        // 2 to 17. setIncludes states that the root (slot 0) contains toolbar_base, whose binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar_base"},
            new int[] {1},
            new int[] { R.layout.toolbar_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cost_circle_header, 2);
        sViewsWithIds.put(R.id.cost_circle, 3);
        sViewsWithIds.put(R.id.cost_circle_placeholder, 4);
        sViewsWithIds.put(R.id.info_i, 5);
        sViewsWithIds.put(R.id.slider_container, 6);
        sViewsWithIds.put(R.id.slider, 7);
        sViewsWithIds.put(R.id.slider_footer, 8);
        sViewsWithIds.put(R.id.current_installment_clickable_container, 9);
        sViewsWithIds.put(R.id.current_installment_key, 10);
        sViewsWithIds.put(R.id.current_installment_value, 11);
        sViewsWithIds.put(R.id.recommended_installment_clickable_container, 12);
        sViewsWithIds.put(R.id.recommended_installment_key, 13);
        sViewsWithIds.put(R.id.recommended_installment_value, 14);
        sViewsWithIds.put(R.id.cancel_button, 15);
        sViewsWithIds.put(R.id.save_button, 16);
        sViewsWithIds.put(R.id.error_banner, 17);
    }

    public InstallmentSliderBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private InstallmentSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not in slot order. Many share a type
        // (buttons, text views, linear layouts), so a wrong index compiles and still binds the
        // wrong view. The local field count of 1 reserves the single observed field that
        // onFieldChange uses for the toolbar.
        super(bindingComponent, root, 1, (Button) bindings[15], (CircularBarChart) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (StateMessageView) bindings[17], (ImageView) bindings[5], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (Button) bindings[16], (HorizontalNumberSlider) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[8], (ToolbarBinding) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = toolbarBinding;
        if (binding != null) {
            // Marking the toolbar as contained makes its rebinds run through this binding.
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The toolbar binds after this binding's own flags are cleared, so a toolbar change is
        // applied in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set here; the toolbar is invalidated directly on the
            // next line instead of through bit 0x1.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding changedBinding, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports the change as relevant, so the framework schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, which keeps both bindings on one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
