/*
 * Binds a LinearLayout root that holds two buttons and an included toolbar layout, and keeps the
 * toolbar's binding in step with its own. The constructor maps the view tree into a four-slot
 * array and hands the buttons and the toolbar binding to the superclass. It then registers the
 * toolbar as a contained binding and calls invalidateAll. This binding sets no view properties
 * itself: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on the toolbar binding, so every rebind here reruns the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.R;

public class CallChatBinding extends ButtonBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of toolbar_base lands in slot 1. The two ids below
        // fill slots 2 and 3, which is why four slots are requested.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_base"},
            new int[] {1},
            new int[] {R.layout.toolbar_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callButton, 2);
        sViewsWithIds.put(R.id.chatButton, 3);
    }

    public CallChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CallChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed slot that onFieldChange handles as case 0 for the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the toolbar so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.contentInfo);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the view
        // can retrieve it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set; this narrows it to flag 1, the
                // whole-layout bit.
                mDirtyFlags = 0x2L;
        }
        contentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return contentInfo(((app.databinding.ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean contentInfo(app.databinding.ToolbarBinding ContentInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A toolbar change only marks flag 0, and returning true tells the
                        // framework that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar runs, so any change marked during its pass stays
        // set for the next one.
        executeBindingsOn(contentInfo);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
