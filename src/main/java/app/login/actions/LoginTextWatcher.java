package app.login.actions;

import android.text.Editable;
import android.text.TextWatcher;

import de.zalnolor.incontrol.application.login.LoginFormView;

/**
 * Watches the e-mail and password fields of a login form and re-evaluates its login button after
 * each change.
 */
public final class LoginTextWatcher implements TextWatcher {

    public final LoginFormView loginForm;

    public LoginTextWatcher(LoginFormView loginForm) {
        this.loginForm = loginForm;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        loginForm.updateLoginButton();
    }
}
