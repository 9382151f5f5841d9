package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import dialog.ContactActionListener;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;
import ui.ViewClickBindings;

/**
 * Binds a linkable text and an action button to one ContactActionListener; a click on the text calls
 * onCall and a click on the button calls onClose.
 */
public class LinkableTextButtonBinding extends SelectableActionBinding implements ClickHandler.Listener {

    // views
    public final LinkableTextView mboundView1;
    // listeners
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;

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
    public boolean setVariable(int    variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 14 is the listener variable id; for any other id the method returns false to report that
        // it was not handled.
        if (14 == variableId) {

            setListener(
            (ContactActionListener) variable
            );
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ContactActionListener Listener) {

        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, but executeBindings only reads 0x2. The click
            // callbacks read listener when a click happens, so a new listener needs no rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    public LinkableTextButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container, the linkable text at 1 and the button at 2. No id map
        // is passed because every view is found through its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private LinkableTextButtonBinding(DataBindingComponent bindings, View root, Object[] p2) {
        super(bindings, root, 0
            , (LinearLayout) p2[0]
            , (Button) p2[2]
            );
        this.container.setTag(null);
        this.mboundView1 = (LinkableTextView) p2[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 select the branch in onClick, so the two must stay in step.
        mCallback17 = new ClickHandler(this, 1);
        mCallback18 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind, and this happens once after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickBindings.setOnClickListener(this.mboundView1, mCallback17);
            this.actionButton.setOnClickListener(mCallback18);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // Copying listener to a local keeps the null check and the call on the same
                // instance.
                ContactActionListener listener = this.listener;
                if (listener != null) {
                    listener.onCall();
                }
                break;
            }
            case 2: {
                ContactActionListener listener = this.listener;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): all
    flag mapping end*/
}
