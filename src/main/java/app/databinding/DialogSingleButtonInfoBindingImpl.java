/*
 * Concrete binding for the single-button info dialog layout. It declares no variables and no
 * observed fields. The constructor maps six slots, passes the image, title, message, link text and
 * OK button to SingleButtonInfoBinding, and invalidates once. Later rebinds only clear the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSingleButtonInfoBindingImpl extends SingleButtonInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5. Slot 0 is the LinearLayout root.
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dialogInfoImage, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.infoTitle, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.infoMessage, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.ltvLinkText, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.buttonOk, 5);
    }

    public DialogSingleButtonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSingleButtonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the base parameters: button 5, image 1, message 3, title 2, link
        // 4. Slots 2 and 4 are both text views, so the casts alone would not catch a swap between
        // them.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[1], (de.zalnolor.incontrol.common.BoldableTextView) bindings[3], (android.widget.TextView) bindings[2], (de.zalnolor.incontrol.common.LinkableTextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so the library can find it from the view.
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No bound expressions exist, so clearing the flag is the whole pass.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
