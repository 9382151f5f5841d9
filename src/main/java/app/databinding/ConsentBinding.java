/*
 * Binds the consent layout: a constraint layout holding an image, title, body, two linkable texts
 * and an accept button. It resolves seven slots through mapBindings and passes them to
 * LinkableTextContentBinding. It has no variables and no observed fields, so its dirty flag only
 * tracks whether the pass scheduled by invalidateAll is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class ConsentBinding extends LinkableTextContentBinding {
    /**
     * Maps each view id to its slot; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.body, 3);
        sparseIntArray.put(R.id.dataPrivacy, 4);
        sparseIntArray.put(R.id.goToSettings, 5);
        sparseIntArray.put(R.id.acceptAllTracking, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Stores nothing and reports success for any variable id.
        return true;
    }

    public ConsentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private ConsentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The super arguments follow that class's order, not slot order: slot 6, the accept
        // button, comes first, and slot 2, the title, comes last.
        super(bindingComponent, view, 0, (Button) objArr[6], (TextView) objArr[3], (LinkableTextView) objArr[4], (LinkableTextView) objArr[5], (ImageView) objArr[1], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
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
            // No view is bound, so a pass only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }
}
