/*
 * Binds a layout holding one button, a text and an icon, and turns button taps into a UI event on
 * a MarkerViewModel. setVariable stores the view model, the constructor builds a ClickHandler that
 * routes taps back to onClick, and executeBindings attaches that handler to the button only on a
 * full rebind. The view model is read at tap time, so replacing it needs no rebind of the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.screen.args.MarkerViewModel;
import app.screen.args.NoArgs;

import de.zalnolor.incontrol.R;

import ui.ViewClickBindings;

public class AddedContractBinding extends MeterValueBinding implements ClickHandler.Listener {
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;
    /**
     * Maps view ids to slots of the array filled by mapBindings; the text goes to slot 2 and the
     * icon to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContractAdded, 2);
        sViewsWithIds.put(R.id.contract_added_icon, 3);
    }

    public AddedContractBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddedContractBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((AppCompatButton) this.primaryView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick, which ignores it because this binding has one
        // clickable view.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full rebind (flag 2, set by invalidateAll) attaches the listener; setVariable
        // sets only flag 1, which needs no view work because onClick looks up the view model
        // itself.
        if ((2 & dirtyFlags) != 0) {
            ViewClickBindings.setOnClickListener((AppCompatButton) this.primaryView, this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        if (25 != variableId) {
            return false;
        }
        this.secondaryView = (MarkerViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MarkerViewModel callbackArg_0Copy = (MarkerViewModel) this.secondaryView;
        // With no view model bound, a tap does nothing.
        if ((callbackArg_0Copy != null ? 1 : 0) != 0) {
            callbackArg_0Copy.postScreenUiEvent(NoArgs.INSTANCE);
        }
    }
}
