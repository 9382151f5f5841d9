/*
 * Wires five clickable views of a login-method screen to a view model: a cancel button, a help
 * button, an old-credentials button, a reload link and a button that starts the login. Each view
 * gets a handler that carries a source id, and onClick reads the current view model and either
 * posts a screen event or calls the view model directly. Listeners are attached only on a full
 * rebind, because the handlers read mViewModel at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.zalnolor.incontrol.application.BaseScreenViewModel;
import de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragmentViewModel;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase;

import kotlin.NoWhenBranchMatchedException;

import app.storage.TaggedWrapper;
import ui.ViewClickBindings;
import ui.event.CancelEvent;
import ui.event.OldCredentialsLoginEvent;
import ui.event.ReloadEvent;
import ui.event.ShowHelpPrompt;

public class LoginMethodFragmentBindingImpl extends LoginMethodBinding implements app.callback.ClickHandler.Listener {

    /**
     * Only the message view needs an id lookup; mapBindings finds the other slots through the tags
     * their views carry in the layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.message_view, 7);
    }
    @NonNull
    public final android.widget.ImageButton mboundView1;
    @NonNull
    public final android.widget.ImageButton mboundView2;
    @NonNull
    public final android.widget.Button mboundView3;
    @NonNull
    public final de.zalnolor.incontrol.common.LinkableTextView mboundView4;
    @NonNull
    public final android.widget.Button mboundView5;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback21;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback19;
    public final android.view.View.OnClickListener mCallback16;

    public LoginMethodFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginMethodFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.zalnolor.incontrol.common.StateMessageView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The included layout in slot 6 is bound on its own through its binding class instead of
        // being held as a field, and only when that view exists.
        if (bindings[6] != null) {
            app.include.IncludedLayoutBinding.bind((android.view.View) bindings[6]);
        }
        // setTag(null) clears the tag each view carried so that mapBindings could place it in its
        // slot.
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.zalnolor.incontrol.common.LinkableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // Each handler gets this listener and a source id that onClick switches on: 1 cancels, 2
        // asks for help, 3 takes the old-credentials path, 4 reloads and 5 logs in. The numbers in
        // the field names do not match these ids.
        mCallback15 = new app.callback.ClickHandler(this, 4);
        mCallback21 = new app.callback.ClickHandler(this, 5);
        mCallback17 = new app.callback.ClickHandler(this, 2);
        mCallback19 = new app.callback.ClickHandler(this, 3);
        mCallback16 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Flag 0x2 alone marks a full rebind, and that is the only flag executeBindings acts on.
     */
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

    /**
     * Accepts only variable id 25 and casts the value to LoginMethodFragmentViewModel, so a value
     * of another type throws ClassCastException. It sets flag 0x1, which executeBindings ignores,
     * and schedules a rebind; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            this.mViewModel = (LoginMethodFragmentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Copies and clears the flags under the lock, so a change made during the pass is kept for the
     * next one. For example, after only setVariable the flags are 0x1, and 0x1 & 0x2 is 0, so no
     * listener is set again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewClickBindings.setOnClickListener(this.mboundView1, mCallback16);
                    ViewClickBindings.setOnClickListener(this.mboundView2, mCallback17);
                    ViewClickBindings.setOnClickListener(this.mboundView3, mCallback19);
                    ViewClickBindings.setOnClickListener(this.mboundView4, mCallback15);
                    ViewClickBindings.setOnClickListener(this.mboundView5, mCallback21);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) { switch(sourceId) {
        // Cancel posts a singleton event through the base screen view model; while no view model
        // is set, this case and every other case do nothing.
        case 1: {
            BaseScreenViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.postScreenEvent(CancelEvent.INSTANCE);
            }
            break;
        }
        case 2: {
            LoginMethodFragmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // The use case decides whether help is offered. ShowHelpConversationPrompt posts a
                // prompt that carries its two selection callbacks, and any result type other than
                // the two checked here throws NoWhenBranchMatchedException out of the click.
                ProvideLoginHelpUseCase.LoginHelpResult result = viewModel.provideLoginHelpUseCase.invoke();
                // no prompt when no help is available
                if (!(result instanceof ProvideLoginHelpUseCase.LoginHelpResult.NoHelpPrompt)) {
                    if (!(result instanceof ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt available = (ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt) result;
                    viewModel.postScreenEvent(new ShowHelpPrompt(available.onSelectOpenConversation, available.onSelectOpenLoginHelp));
                }
            }
            break;
        }
        case 3: {
            LoginMethodFragmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // The tracking event is sent before the screen event is posted.
                viewModel.tracker.track(KwhappFirebaseEvent.Mek_login_method_old_credentials_button);
                viewModel.postScreenEvent(OldCredentialsLoginEvent.INSTANCE);
            }
            break;
        }
        case 4: {
            BaseScreenViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.postScreenEvent(ReloadEvent.INSTANCE);
            }
            break;
        }
        case 5: {
            LoginMethodFragmentViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // Starts the login on the view model directly instead of posting a screen event.
                viewModel.loginViaMek();
            }
            break;
        }
    }
}
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
