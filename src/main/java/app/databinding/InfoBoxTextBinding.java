/*
 * Binds a text info box layout. Three slots are mapped: the root LinearLayout also serves as the
 * container field, and the text and button follow it. The dirty flag only marks whether the first
 * pass after invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class InfoBoxTextBinding extends InfoBoxTextBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slot 1 is the text and slot 2 the button; slot 0 is the root.
        sparseIntArray.put(R.id.info_box_text_content, 1);
        sparseIntArray.put(R.id.button, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id without storing it.
        return true;
    }

    public InfoBoxTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private InfoBoxTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root itself, so container and the view passed in are the same layout.
        super(bindingComponent, view, 0, (Button) objArr[2], (LinearLayout) objArr[0], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        // Clears the root's tag through container, which the super call has already set.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view is bound, so a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }
}
