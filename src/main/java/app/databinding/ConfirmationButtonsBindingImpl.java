/*
 * Binds a BannerView view model to a layout with a title and two buttons: the title shows the view
 * model's message, the primary button calls showDetails and the secondary button calls onDismiss.
 * Clicks reach onClick through two ClickHandler instances whose ids, 2 and 1, select the action.
 * mDirtyFlags uses bit 0x1 for a new view model and bit 0x2 for a full invalidation; setViewModel
 * and invalidateAll set a bit and request a rebind, and executeBindings consumes the bits.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.banner.BannerView;
import app.callback.ClickHandler;

import de.zalnolor.incontrol.R;

public class ConfirmationButtonsBindingImpl extends ServiceRampDownBannerBinding
        implements ClickHandler.Listener {

    // dirty flags of pending bindings
    public long mDirtyFlags = -1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ConfirmationButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // With no id map, all four views are found by their binding tags, and the root lands in
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, null));
    }

    private ConfirmationButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change made while binding sets a fresh bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelGetMessage = null;
        BannerView viewModel = this.viewModel;

        // Mask 0x3 matches either a new view model or a full invalidation; with a null view model
        // the title text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelGetMessage = viewModel.getMessage();
                }
        }
        // Listeners are installed only on invalidateAll, not on each new view model. A click reads
        // viewModel at the time it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the field's initial -1 with only the full-invalidation bit, which
            // executeBindings needs in order to attach the button listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Only variable id 14 is accepted; any other id returns false, so the caller knows this
          // binding has no such variable.
          if (14 == variableId) {
            setViewModel((BannerView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BannerView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 14 before scheduling the pass that applies bit 0x1 to the
        // title.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 2 is the handler on primaryButton and id 1 the one on secondaryButton; a null view
        // model makes either click do nothing.
        switch (sourceId) {
            case 2: {
                BannerView viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDetails();
                }
                break;
            }
            case 1: {
                BannerView viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDismiss();
                }
                break;
            }
        }
    }
}
