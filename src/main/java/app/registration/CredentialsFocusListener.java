/*
 * Reacts to focus changes on the credentials form of RegisterCustomerCredentialsFragment by
 * checking the fragment's presenter and marking invalid fields with the fragment's shake
 * animation. The hasFocus flag is not read, so the check runs both when a field gains focus and
 * when it loses it. For type 0 the password layout is only shaken. The other type also sets or
 * clears an error on the e-mail layout and posts a follow-up runnable to it.
 */
package app.registration;

import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;

import u3.MeterReadingCallback;

import w1.AnimationRunnable;

public final class CredentialsFocusListener implements android.view.View.OnFocusChangeListener {
    // 0 watches the first credential field, any other value the e-mail field
    public final int type;
    public final RegisterCustomerCredentialsFragment fragment;

    public CredentialsFocusListener(RegisterCustomerCredentialsFragment registerCustomerCredentialsFragment, int type) {
        this.type = type;
        this.fragment = registerCustomerCredentialsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                if (!this.fragment.presenter.isEmailAvailable()) {
                    this.fragment.binding.passwordLayout.startAnimation(this.fragment.shakeAnimation);
                    return;
                }
                return;
            default:

                if (!this.fragment.presenter.isPasswordVisible()) {
                    this.fragment.binding.emailLayout.startAnimation(this.fragment.shakeAnimation);
                    this.fragment.binding.emailLayout.setErrorTextAppearance(R.style.EditTextError);
                    this.fragment.binding.emailLayout.setError(this.fragment.getString(R.string.customer_registration_credentials_email_error_text));
                    // The runnable is posted to the layout, so it runs on the UI thread after the
                    // current focus event, and it receives the same error text.
                    this.fragment.binding.emailLayout.post(new MeterReadingCallback(this.fragment, this.fragment.getString(R.string.customer_registration_credentials_email_error_text)));
                    return;
                } else if (this.fragment.presenter.isPasswordVisible()) {
                    this.fragment.binding.emailLayout.setError(null);
                    this.fragment.binding.emailLayout.post(new AnimationRunnable(this.fragment));
                    return;
                } else {
                    return;
                }
        }
    }
}
