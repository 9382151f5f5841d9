/*
 * Binds a fillable-circle summary layout that has no variables. mapBindings fills five slots: slot
 * 0 is the root LinearLayout and slots 1 to 4 are the ids in viewIdMap. The constructor passes the
 * four child views to the superclass. Because there are no expressions, executeBindings only
 * clears the dirty flag, so hasPendingBindings is true from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.FillableCircleView;

public class FillableSummaryBinding extends FillableCircleBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor, and the
        // mapBindings length of 5 must cover the highest one.
        viewIdMap.put(R.id.summary_object, 1);
        viewIdMap.put(R.id.background_circle, 2);
        viewIdMap.put(R.id.value_group, 3);
        viewIdMap.put(R.id.main_value, 4);
    }

    /**
     * All bits stay set until invalidateAll, called from the constructor, replaces them with 1.
     */
    public long dirtyFlags = -1L;

    public FillableSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FillableSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FillableCircleView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[1], (LinearLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing finer to track.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
