/*
 * Binds a registration-secret form to a SecretInputView view model: three text inputs, each
 * wrapped in a TextInputLayout, plus an error text and an action button. setViewModel stores the
 * model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings reads the model
 * and pushes its values into the views when either bit is set. Edits flow back through three
 * InverseBindingListeners that all write the same secret property. A click on the action button
 * reaches onClick through a ClickHandler, which clears the secret.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.model.SecretInputView;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class RegistrationSecretBinding extends InfoBoxBase
    implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the fragment container and info box are found by id, at slots 9 and 10; slots 1 to
        // 8 are filled from the binding tags the library gives views with expressions, and the
        // constructor then clears those tags.
        sViewsWithIds.put(R.id.customerRegistrationSecretFragment, 9);
        sViewsWithIds.put(R.id.info_box, 10);
    }
    /**
     * mboundView2, 4 and 6 are the TextInputLayouts whose visibility follows secretInputEnabled,
     * secretRequired and resendAvailable, in that order.
     */
    public final TextInputLayout mboundView2;
    public final TextInputLayout mboundView4;
    public final TextInputLayout mboundView6;
    /**
     * Built in the constructor as a ClickHandler with callback id 1 and installed on the action
     * button during a full rebind.
     */
    public final View.OnClickListener mCallback20;
    public long mDirtyFlags = -1L;
    // Inverse bindings: each input writes its text back into the view model
    public androidx.databinding.InverseBindingListener firstFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelSecret = TextViewBindingAdapter.getTextString(primaryInput);
            SecretInputView viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // The write-back is skipped while no view model is set, so text typed then stays only
            // in the field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSecret(viewModelSecret);
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelSecret = TextViewBindingAdapter.getTextString(secondaryInput);
            SecretInputView viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSecret(viewModelSecret);
            }
        }
    };
    public androidx.databinding.InverseBindingListener thirdFieldListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelSecret = TextViewBindingAdapter.getTextString(tertiaryInput);
            SecretInputView viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSecret(viewModelSecret);
            }
        }
    };

    public RegistrationSecretBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RegistrationSecretBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the view model arrives through setViewModel rather than being
        // observed as a field.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[1]
            , (Button) bindings[8]
            , (InfoBoxLayout) bindings[10]
            );
        this.primaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        this.tertiaryInput.setTag(null);
        this.errorText.setTag(null);
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it is ready when the scheduled rebind installs it on
        // the button.
        mCallback20 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setViewModel call during the rebind
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSecretInputEnabled = false;
        boolean viewModelSecretValid = false;
        java.lang.String viewModelSecret = null;
        boolean viewModelSecretRequired = false;
        boolean viewModelResendAvailable = false;
        int viewModelRemainingAttempts = 0;
        int boolean_viewVISIBLEGONE = 0;
        int viewModelResendAvailableBoolean_viewVISIBLEGONE = 0;
        int viewModelSecretRequiredBoolean_viewVISIBLEGONE = 0;
        SecretInputView viewModel = mViewModel;

        // Mask 0x3 covers both a new view model and a full invalidation. Example: after only
        // setViewModel the flags are 0x1, so values are read and applied here but the 0x2 block
        // below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: null secret, zero attempts and all flags
                // false, which hides the three layouts and disables the action button.
                if (viewModel != null) {
                    // read viewModel.secret
                    viewModelSecret = viewModel.getSecret();
                    // read viewModel.remainingAttempts
                    viewModelRemainingAttempts = viewModel.getRemainingAttempts();
                    // read viewModel.secretInputEnabled
                    viewModelSecretInputEnabled = viewModel.isSecretInputEnabled();
                    // read viewModel.secretValid
                    viewModelSecretValid = viewModel.isSecretValid();
                    // read viewModel.secretRequired
                    viewModelSecretRequired = viewModel.isSecretRequired();
                    // read viewModel.resendAvailable
                    viewModelResendAvailable = viewModel.isResendAvailable();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelSecretInputEnabled) {
                        // Bits 0x4 to 0x80 only record which branch of each visibility choice was
                        // taken; they live in the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelSecretRequired) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelResendAvailable) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.secretInputEnabled ? View.VISIBLE : View.GONE
                boolean_viewVISIBLEGONE = ((viewModelSecretInputEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.secretRequired ? View.VISIBLE : View.GONE
                viewModelSecretRequiredBoolean_viewVISIBLEGONE = ((viewModelSecretRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.resendAvailable ? View.VISIBLE : View.GONE
                viewModelResendAvailableBoolean_viewVISIBLEGONE = ((viewModelResendAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three inputs show the same secret value.
            TextViewBindingAdapter.setText(this.primaryInput, viewModelSecret);
            TextViewBindingAdapter.setText(this.secondaryInput, viewModelSecret);
            TextViewBindingAdapter.setText(this.tertiaryInput, viewModelSecret);
            this.errorText.setText(viewModelRemainingAttempts);
            // The action button is enabled only while the model reports a valid secret.
            this.actionButton.setEnabled(viewModelSecretValid);
            this.mboundView2.setVisibility(boolean_viewVISIBLEGONE);
            this.mboundView4.setVisibility(viewModelSecretRequiredBoolean_viewVISIBLEGONE);
            this.mboundView6.setVisibility(viewModelResendAvailableBoolean_viewVISIBLEGONE);
        }
        // listeners are installed only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The constructor's invalidateAll sets bit 0x2, so the first rebind installs these; a
            // later setViewModel alone leaves the installed watchers and click listener as they
            // are.
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.tertiaryInput, null, null, null, thirdFieldListener);
            this.actionButton.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Both callback arguments are ignored: any click routed through the ClickHandler clears
        // the secret, and nothing happens without a view model.
        SecretInputView viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearSecret();
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags count, since there is no included binding to consult.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 14 is the view model; any other id returns false, so the caller knows the
        // variable was not handled.
        if (14 == variableId) {
            setViewModel((SecretInputView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SecretInputView ViewModel) {
        // The model is stored before bit 0x1 is set, so the scheduled rebind reads the new
        // reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 14 so observers of this binding learn that the view model changed.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
