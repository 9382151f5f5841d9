/*
 * Binds one BoldableTextView, which is the root itself, to a PreviousProviderItem. The item's name
 * becomes the text, and a click passes the item to its own selection listener. setVariable with id
 * 25 stores the item, marks flag 0 and schedules a rebind, and executeBindings then refreshes the
 * text. The click listener is attached only on a full rebind (flag 1), and onClick reads
 * mProviderItem at click time, so changing the item needs no new listener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.provider2.PreviousProviderItem;
import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BoldableTextView;

public class ProviderItemBinding extends ContainerBinding implements ClickHandler.Listener {

    // views
    public final BoldableTextView mboundView0;
    // listeners
    public final View.OnClickListener mboundView0androidViewViewOnClickListener;
    /**
     * Written by setVariable and read by both executeBindings and onClick.
     */
    public PreviousProviderItem mProviderItem;

    public ProviderItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so the only mapped view is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ProviderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 5);
        this.mboundView0 = (de.zalnolor.incontrol.common.BoldableTextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mboundView0androidViewViewOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            this.mProviderItem = (PreviousProviderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            // Any other id returns false and leaves the stored item unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String providerItemDisplayName = null;
        PreviousProviderItem providerItem = mProviderItem;

        // Mask 0x3 covers flag 0 (item set) and flag 1 (full rebind), so the text is refreshed in
        // either case. A null item gives null text.
        if ((dirtyFlags & 0x3L) != 0) {


                if (providerItem != null) {
                    // read providerItem.displayName
                    providerItemDisplayName = providerItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, providerItemDisplayName);
        }
        // Example: after only setVariable, dirtyFlags is 0x1, so the text updates but the listener
        // is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            ui.ViewClickBindings.setOnClickListener(this.mboundView0, mboundView0androidViewViewOnClickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        PreviousProviderItem providerItem = mProviderItem;
        // providerItem != null
        boolean providerItemJavaLangObjectNull = false;



        providerItemJavaLangObjectNull = (providerItem) != (null);
        // With no item set, the click is ignored.
        if (providerItemJavaLangObjectNull) {




            providerItem.getOnItemSelectedListener().invoke(providerItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): providerItem
        flag 1 (0x2L): null
    flag mapping end*/
}
