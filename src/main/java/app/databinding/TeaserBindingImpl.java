/*
 * Binds a collapsible teaser card with an image, a title, a body, a primary button, a dismiss text
 * and a collapse button, all looked up by id. No variables or expressions are bound, so after
 * construction each rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

public class TeaserBindingImpl extends ImageTextBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow the layout's ids; slot 0 is the LinearLayout root, which needs no
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.button_collapse, 1);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.teaser_image, 2);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.teaser_title, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.teaser_body, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.primary_button, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.cta_dismiss, 6);
    }

    public TeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the base class in its parameter order, not in slot order: collapse
        // button, dismiss text, primary button, body, image, then title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // The field starts with every bit set, and invalidateAll narrows it to 0x1 before the
        // first pass.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag; setting it schedules a pass and keeps hasPendingBindings true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
