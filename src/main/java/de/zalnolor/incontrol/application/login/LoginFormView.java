/*
 * Builds a login form with an email field, a password field, a forgot-credentials text and a login
 * button, and checks the input before handing credentials on. Edits in either field go through one
 * shared LoginTextWatcher, focus changes through LoginFormFocusListener and button taps through
 * LoginFormClickListener, each built with this view. login validates both fields and, on success,
 * passes email and password to the presenter of the BaseLoginActivity stored as callback.
 * updateLoginButton keeps the button enabled only while the view is enabled and both fields pass.
 */
package de.zalnolor.incontrol.application.login;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.EmailFormBaseBinding;
import app.accountmanagement.ActionDoneListener;
import app.login.actions.LoginFormClickListener;
import app.login.actions.LoginFormFocusListener;
import app.login.actions.LoginTextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class LoginFormView extends LinearLayout {
    public Button loginButton;
    public TextInputEditText passwordInput;
    public TextInputEditText emailInput;
    public LinkableTextView forgotCredentialsText;
    public String password;
    public Animation shakeAnimation;
    public LoginFormCallback callback;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    /**
     * When false, isEmailValid accepts any email text, including an empty field.
     */
    public boolean checkEmail = true;

    public LoginFormView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // In the layout preview nothing is inflated, so every view field stays null there.
        if (!isInEditMode()) {
            shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

            final EmailFormBaseBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.login_form_view, this, true);
            passwordInput = binding.subjectEdit;
            emailInput = binding.emailEdit;
            emailLayout = binding.emailLayout;
            passwordLayout = binding.subjectLayout;
            forgotCredentialsText = binding.termsText;
            loginButton = binding.sendButton;
            loginButton.setOnClickListener(new LoginFormClickListener(this));
            passwordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordInput.setOnEditorActionListener(new ActionDoneListener(this));

            // The second argument tells the shared listener class which layout it serves: 0 for
            // the password layout, 1 for the email layout.
            passwordLayout.setOnFocusChangeListener(new LoginFormFocusListener(this, 0));
            emailLayout.setOnFocusChangeListener(new LoginFormFocusListener(this, 1));

            TextWatcher textWatcher = new LoginTextWatcher(this);
            emailInput.addTextChangedListener(textWatcher);
            passwordInput.addTextChangedListener(textWatcher);
        }
    }

    public void login() {
        boolean isEmailValid = isEmailValid();
        // Email is evaluated first so its trimming happens before anything else; when both fields
        // fail, focus and the shake go to the email field only.
        if (!isPasswordValid() || !isEmailValid) {
            if (!isEmailValid) {
                emailInput.requestFocus();
                emailLayout.startAnimation(shakeAnimation);
            } else {
                passwordInput.requestFocus();
                passwordLayout.startAnimation(shakeAnimation);
            }
        } else {
            String currentPassword = getPassword();
            password = currentPassword;

            String emailAddress = getEmail();
            LoginFormCallback formCallback = callback;
            if (formCallback != null) {
                // The callback must be a BaseLoginActivity or this cast throws; with no callback
                // set, valid credentials are stored in password but sent nowhere.
                BaseLoginActivity activity = (BaseLoginActivity) formCallback;
                activity.loginPresenter.onCredentialsSubmitted(emailAddress, password);
                activity.hideKeyboard();
            }
        }
    }

    public boolean isEmailValid() {
        if (!checkEmail) {
            return true;
        }

        Editable emailText = emailInput.getText();
        // Strip surrounding whitespace from the field before validating
        if (emailText != null && emailText.length() != TextUtils.getTrimmedLength(emailText)) {
            emailInput.setText(emailText.toString().trim());
            emailText = emailInput.getText();
        }
        return !TextUtils.isEmpty(emailText) && Patterns.EMAIL_ADDRESS.matcher(emailText).matches();
    }

    public boolean isPasswordValid() {
        // Needs at least two characters: "a" fails, "ab" passes.
        return getPassword().length() > 1;
    }

    public final void updateLoginButton() {
        // Calls isEmailValid, so refreshing the button can also trim the email field.
        loginButton.setEnabled(isEnabled() && isEmailValid() && isPasswordValid());
    }

    public String getPassword() {
        Editable input = passwordInput.getText();
        if (input == null)
            return "";
        return input.toString();
    }

    public void setCheckEmail(final boolean shouldCheck) {
        checkEmail = shouldCheck;
    }

    public String getEmail() {
        Editable input = emailInput.getText();
        if (input == null)
            return "";
        return input.toString();
    }

    public void setEmail(final String email) {
        emailInput.setText(email);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Re-evaluates the button so disabling the form also disables login, and re-enabling
        // restores it only for valid input.
        updateLoginButton();
    }

    public void setLoginFormCallBack(final LoginFormCallback callback) {
        this.callback = callback;
    }

    /**
     * Has no methods; login only tests it for null and casts it to BaseLoginActivity.
     */
    public interface LoginFormCallback {
    }
}
