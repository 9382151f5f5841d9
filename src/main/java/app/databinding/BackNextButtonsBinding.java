/*
 * Binds a back image button and a next button to a ProviderSetupViewModel kept in the inherited
 * container field. setVariable stores the model under variable id 25, and executeBindings attaches
 * the two ClickHandler listeners when a full rebind is flagged. onClick turns each click into a
 * screen event posted to the current model. Because the model is read at click time, replacing it
 * takes effect without new listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import de.zalnolor.incontrol.R;
import onboarding.ConfirmEvent;
import onboarding.ProviderSetupViewModel;
import onboarding.StartOnboardingEvent;
import ui.ViewClickBindings;

/**
 * Binding for the back and next buttons. Clicks go through ClickHandler, which calls onClick
 * with the source id given at construction.
 */
public class BackNextButtonsBinding extends ContainerBinding implements ClickHandler.Listener {
    public final ImageButton backButton;
    public final View.OnClickListener backListener;
    public final Button nextButton;
    public final View.OnClickListener nextListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public BackNextButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots with no includes and no id table: 0 is the root layout, 1 the back button
        // and 2 the next button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private BackNextButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, 3);
        ((LinearLayout) objArr[0]).setTag(null);
        ImageButton imageButton = (ImageButton) objArr[1];
        this.backButton = imageButton;
        // Clears the tag on each view once its slot is resolved, as is done for the root.
        imageButton.setTag(null);
        Button button = (Button) objArr[2];
        this.nextButton = button;
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners are built once here, and the ids 1 and 2 tell onClick which button fired.
        this.backListener = new ClickHandler(this, 1);
        this.nextListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    // Source id 1 is the back button, 2 the next button.
    @Override
    public final void onClick(int sourceId, View view) {
        ProviderSetupViewModel providerSetupViewModel;
        if (sourceId == 1) {
            // The container is read on every click, so a click before setVariable, or with a null
            // model, does nothing.
            ProviderSetupViewModel providerSetupViewModel2 = (ProviderSetupViewModel) this.container;
            if (providerSetupViewModel2 != null) {
                providerSetupViewModel2.postScreenEvent(ConfirmEvent.INSTANCE);
            }
        } else if (sourceId == 2 && (providerSetupViewModel = (ProviderSetupViewModel) this.container) != null) {
            // The next button posts a new StartOnboardingEvent built with 20011 on each click.
            providerSetupViewModel.postScreenEvent(new StartOnboardingEvent(20011));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and is the only bit that makes executeBindings attach
            // listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 25 is accepted; any other id returns false and leaves the container
        // unchanged.
        if (25 != variableId) {
            return false;
        }
        this.container = (ProviderSetupViewModel) object;
        synchronized (this) {
            // Bit 1 records a new model; executeBindings does not act on it alone, because onClick
            // reads the container directly.
            this.mDirtyFlags |= 1;
        }
        // Tells observers that property 25 changed before scheduling the rebind.
        notifyPropertyChanged(25);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding sets new
            // flags and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // For example, after setVariable alone dirtyFlags is 1, 1 & 2 is 0, and the listeners stay
        // as they were.
        if ((dirtyFlags & 2) != 0) {
            ViewClickBindings.setOnClickListener(this.backButton, this.backListener);
            ViewClickBindings.setOnClickListener(this.nextButton, this.nextListener);
        }
    }
}
