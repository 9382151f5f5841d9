/*
 * Two-way binding between a login form layout and a LoginFragmentViewModel set through variable id
 * 25. Five LiveData fields of the view model are observed as local fields 0 to 4: password icon,
 * email, password input type, password and stay-logged-in. Each change sets its bit in
 * mDirtyFlags, and executeBindings copies into the views only the values whose bits are set.
 * Inverse listeners push edits of the username, password and checkbox back into the LiveData.
 * Clicks and the editor action are routed through numbered callbacks to onClick and
 * onEditorAction, which read the current view model when they fire.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickHandler;
import app.callback.EditorActionHandler;
import app.login.OpenKwhappDialogEvent;
import app.login.OpenHelpshiftEvent;
import app.login.OpenForgotPasswordEvent;
import app.ui.NonNullLiveData;
import app.include.IncludedLayoutBinding;
import ui.ViewClickBindings;

import de.zalnolor.incontrol.application.BaseScreenViewModel;
import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public class LoginFragmentBinding extends LoginFormBinding implements ClickHandler.Listener, EditorActionHandler.ActionListener {

    /**
     * Only email_container and message_view are found by id, landing in slots 13 and 14 of the 15
     * the constructor maps. All other views come from binding tags in slots 0 to 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.email_container, 13);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.message_view, 14);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse path from usernameField to viewModel.email: the current text is written into
            // the LiveData, and nothing happens while viewModel or email is null. That write sets
            // flag 0x2 and rebinds the text. TextViewBindingAdapter.setText leaves the field alone
            // when the text is equal, so the round trip stops there.
            String text = TextViewBindingAdapter.getTextString(usernameField);
            LoginFragmentViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                NonNullLiveData<String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener rememberCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same inverse path for rememberCheckBox into stayLoggedIn. The rebind through flag
            // 0x10 calls CompoundButtonBindingAdapter.setChecked, which only touches the box when
            // its state differs.
            boolean checked = rememberCheckBox.isChecked();
            LoginFragmentViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                NonNullLiveData<Boolean> viewModelStayLoggedIn = viewModel.stayLoggedIn;
                if (viewModelStayLoggedIn != null) {
                    viewModelStayLoggedIn.setValue(checked);
                }
            }
        }
    };
    public InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse path from passwordField into viewModel.password. It loops back through flag
            // 0x8 just as the email path does through 0x2.
            String text = TextViewBindingAdapter.getTextString(passwordField);
            LoginFragmentViewModel viewModel = LoginFragmentBinding.this.viewModel;
            if (viewModel != null) {
                NonNullLiveData<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordIcon
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.passwordInputType
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.stayLoggedIn
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
    // views
    public final ImageButton clearEmailButton;
    public final LinkableTextView emailLinkText;
    public final TextView errorText;
    public final ImageButton togglePasswordButton;
    public final TextView helpText;
    public final LinkableTextView registerLinkText;
    public final Button loginButton;
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * Each callback is built once in the constructor and attached in executeBindings under flag
     * 0x40. It carries the id that onClick or onEditorAction receives, and the wiring decides
     * which view reports which id.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;
    public final TextView.OnEditorActionListener mCallback5;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all flag. Every mask in executeBindings includes 0x40, so one full
                // pass rereads each LiveData and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // Id 25 is the only variable; other ids return false so the caller knows they were not
        // taken. Bit 0x20 is part of every value mask, so a new view model rereads all values and
        // moves each LiveData registration to the new model.
        if (25 == variableId) {
            this.viewModel = (LoginFragmentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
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
        // localFieldId is the index handed to updateLiveDataRegistration in executeBindings, 0 to
        // 4, which matches the count 5 given to the superclass. Any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPasswordIcon((LiveData<Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelEmail((NonNullLiveData<String>) object, fieldId);
        case 2 :
            return onChangeViewModelPasswordInputType((LiveData<Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelPassword((NonNullLiveData<String>) object, fieldId);
        case 4 :
            return onChangeViewModelStayLoggedIn((NonNullLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordIcon(LiveData<Integer> ViewModelPasswordIcon, int fieldId) {
        // fieldId 0 is the change reported for a LiveData value. Setting the bit and returning
        // true lets the library schedule a rebind that refreshes only the views behind this bit.
        // The four handlers below work the same way with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(NonNullLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInputType(LiveData<Integer> ViewModelPasswordInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(NonNullLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStayLoggedIn(NonNullLiveData<Boolean> ViewModelStayLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 15 slots from the root, using binding tags for slots 0 to 12 and
        // sViewsWithIds for slots 13 and 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private LoginFragmentBinding(DataBindingComponent bindings, View root, Object[] p2) {
        // Local field count 5 gives the five LiveData slots. The casts follow LoginFormBinding's
        // parameter order, not slot order.
        super(bindings, root, 5
            , (TextInputLayout) p2[13]
            , (TextInputEditText) p2[3]
            , (CheckBox) p2[6]
            , (StateMessageView) p2[14]
            , (TextInputLayout) p2[4]
            , (TextInputEditText) p2[5]
            );
        // Each mapped view's binding tag is cleared once the view has been found.
        this.usernameField.setTag(null);
        this.rememberCheckBox.setTag(null);
        ((LinearLayout) p2[0]).setTag(null);
        // Slot 12 holds an included layout that may be absent. It is bound only when present, and
        // its binding is not kept.
        if (p2[12] != null) {
            IncludedLayoutBinding.bind((View) p2[12]);
        }
        this.clearEmailButton = (ImageButton) p2[1];
        this.clearEmailButton.setTag(null);
        this.emailLinkText = (LinkableTextView) p2[10];
        this.emailLinkText.setTag(null);
        this.errorText = (TextView) p2[11];
        this.errorText.setTag(null);
        this.togglePasswordButton = (ImageButton) p2[2];
        this.togglePasswordButton.setTag(null);
        this.helpText = (TextView) p2[7];
        this.helpText.setTag(null);
        this.registerLinkText = (LinkableTextView) p2[8];
        this.registerLinkText.setTag(null);
        this.loginButton = (Button) p2[9];
        this.loginButton.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordField.setTag(null);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        // A ClickHandler's second argument is the id that onClick switches on. It is one less than
        // the field's number; for example, mCallback3 carries 2.
        mCallback3 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 7);
        mCallback7 = new ClickHandler(this, 6);
        mCallback5 = new EditorActionHandler(this, 4);
        // Construction starts with only the all flag set, so the first pass attaches every
        // listener even before a view model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving during the pass
            // sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a missing view model: null text, 0 for integers and false for
        // the checkbox.
        LiveData<Integer> viewModelPasswordIcon = null;
        NonNullLiveData<String> viewModelEmail = null;
        int viewModelPasswordIconGetValue = 0;
        List<LinkableTextView.Link> viewModelLegalTextLinks = null;
        String viewModelEmailGetValue = null;
        LiveData<Integer> viewModelPasswordInputType = null;
        int viewModelPasswordInputTypeGetValue = 0;
        String viewModelEmailVersionText = null;
        NonNullLiveData<String> viewModelPassword = null;
        NonNullLiveData<Boolean> viewModelStayLoggedIn = null;
        String viewModelPasswordGetValue = null;
        LoginFragmentViewModel viewModel = this.viewModel;
        boolean viewModelStayLoggedInGetValue = false;

        // 0x7f covers every flag, so this only skips the value reads when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: the password icon LiveData emits and sets 0x1. 0x1 & 0x61 is nonzero, so
            // the icon is reread here, while 0x1 & 0x62 is zero, so the email block is skipped.
            // Every block below uses a mask of viewModel, all and one LiveData bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordIcon = viewModel.passwordIcon;
                    }
                    // Reregisters slot 0 on the current LiveData, replacing an earlier one when
                    // the view model changed. With null, the slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelPasswordIcon);

                    // safeUnbox turns a null LiveData or null value into 0.
                    viewModelPasswordIconGetValue = ViewDataBinding.safeUnbox(viewModelPasswordIcon != null ? viewModelPasswordIcon.getValue() : null);
            }
            // The legal links and the app version text are plain reads, not observed. Later
            // changes to them show only after bit 0x20 or 0x40 is set.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        viewModelLegalTextLinks = viewModel.legalTextLinks;
                        viewModelEmailVersionText = viewModel.getAppVersionText();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelEmail = viewModel.email;
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordInputType = viewModel.passwordInputType;
                    }
                    updateLiveDataRegistration(2, viewModelPasswordInputType);

                    // A null input type also becomes 0 here.
                    viewModelPasswordInputTypeGetValue = ViewDataBinding.safeUnbox(viewModelPasswordInputType != null ? viewModelPasswordInputType.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.password;
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelStayLoggedIn = viewModel.stayLoggedIn;
                    }
                    updateLiveDataRegistration(4, viewModelStayLoggedIn);

                    // A null value becomes false, which unchecks the box.
                    viewModelStayLoggedInGetValue = ViewDataBinding.safeUnbox(viewModelStayLoggedIn != null ? viewModelStayLoggedIn.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs when the email changed or the whole model did, e.g. dirtyFlags 0x2 from an
            // email emission alone.
            TextViewBindingAdapter.setText(this.usernameField, viewModelEmailGetValue);
        }
        // Listeners are attached only on a full pass. A new view model (0x20) needs no rewiring
        // because each callback reads this.viewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameField
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , emailFieldandroidTextAttrChanged);

            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, rememberCheckBoxandroidCheckedAttrChanged);
            ViewClickBindings.setOnClickListener(this.clearEmailButton, mCallback2);
            ViewClickBindings.setOnClickListener(this.togglePasswordButton, mCallback3);
            ViewClickBindings.setOnClickListener(this.helpText, mCallback6);
            ViewClickBindings.setOnClickListener(this.registerLinkText, mCallback7);
            ViewClickBindings.setOnClickListener(this.loginButton, mCallback8);
            this.passwordLayout.setEndIconOnClickListener(mCallback4);
            this.passwordField.setOnEditorActionListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.passwordField
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , passwordFieldandroidTextAttrChanged);
            // Guarded by the build SDK check. With IME_ACTION_GO, the keyboard's action key
            // reaches mCallback5 and so onEditorAction.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.passwordField.setImeOptions(EditorInfo.IME_ACTION_GO);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelStayLoggedInGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // errorText receives the view model's app version text.
            this.emailLinkText.setLinks(viewModelLegalTextLinks);
            TextViewBindingAdapter.setText(this.errorText, viewModelEmailVersionText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setEndIconDrawable receives 0 when the icon LiveData or its value is null.
            this.passwordLayout.setEndIconDrawable(viewModelPasswordIconGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setInputType runs under the same SDK check as the IME options.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.passwordField.setInputType(viewModelPasswordInputTypeGetValue);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetValue);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, View callbackArg_1) {
        // Ids map to views through the wiring in executeBindings: 1 clearEmailButton, 2
        // togglePasswordButton, 3 the end icon of passwordLayout, 5 helpText, 6 registerLinkText,
        // 7 loginButton. Id 4 is the editor action.
        switch(callbackArg_0) {
            case 1: {
                // Every branch copies viewModel to a local, so the null check and the use see the
                // same instance.
                BaseScreenViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 1, from clearEmailButton, posts OpenKwhappDialogEvent as a screen event.
                    viewModel.postScreenEvent(OpenKwhappDialogEvent.INSTANCE);
                }
                break;
            }
            case 2: {
                LoginFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 2 asks the help use case for a result. NoHelpPrompt does nothing;
                    // ShowHelpConversationPrompt posts an OpenHelpshiftEvent carrying its two
                    // handlers as a screen UI event.
                    ProvideLoginHelpUseCase.LoginHelpResult result = viewModel.provideLoginHelpUseCase.invoke();
                    if (!(result instanceof ProvideLoginHelpUseCase.LoginHelpResult.NoHelpPrompt)) {
                        if (!(result instanceof ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt)) {
                            // Any other LoginHelpResult subtype ends in
                            // NoWhenBranchMatchedException instead of being ignored.
                            throw new NoWhenBranchMatchedException();
                        }
                        ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt castedViewModel =
                                (ProvideLoginHelpUseCase.LoginHelpResult.ShowHelpConversationPrompt) result;
                        viewModel.postScreenUiEvent(new OpenHelpshiftEvent(castedViewModel.onSelectOpenConversation, castedViewModel.onSelectOpenLoginHelp));
                    }
                }
                break;
            }
            case 3: {
                LoginFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NonNullLiveData<Boolean> viewModelPasswordVisible = viewModel.passwordVisible;
                    // Id 3 flips passwordVisible. This binding does not observe that field; it
                    // observes only passwordIcon and passwordInputType.
                    viewModelPasswordVisible.setValue(!viewModelPasswordVisible.getValue());
                }
                break;
            }
            case 5: {
                LoginFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    NonNullLiveData<Boolean> viewModelStayLoggedIn = viewModel.stayLoggedIn;
                    // Id 5 flips stayLoggedIn. The emission then sets bit 0x10 and the checkbox
                    // follows.
                    viewModelStayLoggedIn.setValue(!viewModelStayLoggedIn.getValue());
                }
                break;
            }
            case 6: {
                LoginFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 6 tracks the tap, then posts OpenForgotPasswordEvent with the current
                    // email value.
                    viewModel.tracker.trackEvent(KwhappFirebaseEvent.Login_forgotPassword_tap);
                    String viewModelEmailValue = viewModel.email.getValue();
                    viewModel.postScreenEvent(new OpenForgotPasswordEvent(20002, viewModelEmailValue));
                }
                break;
            }
            case 7: {
                LoginFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 7 starts the login, the same call the editor action makes.
                    viewModel.login();
                }
                break;
            }
        }
    }
    @Override
    public final boolean onEditorAction(TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // Handles every action id the same way. It returns true even with no view model, so the
        // action is always consumed.
        LoginFragmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.login();
        }
        return true;
    }
}
