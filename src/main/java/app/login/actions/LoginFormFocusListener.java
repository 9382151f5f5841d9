/*
 * Shakes a login field whose content is invalid when its focus changes: kind 0 checks the password
 * and any other kind checks the email. An empty field never shakes, and hasFocus is not read, so
 * the check runs both when focus is gained and when it is lost.
 */
package app.login.actions;

import android.text.TextUtils;
import android.view.View;

import de.zalnolor.incontrol.application.login.LoginFormView;

public final class LoginFormFocusListener implements View.OnFocusChangeListener {

    public final LoginFormView loginForm;

    /**
     * 0 selects the password field, and every other value selects the email field.
     */
    public final int kind;

    public LoginFormFocusListener(LoginFormView loginForm, int kind) {
        super();
        this.kind = kind;
        this.loginForm = loginForm;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                LoginFormView loginForm = this.loginForm;
                // Both branches play the form's shared shakeAnimation, each on its own field
                // layout.
                if (!TextUtils.isEmpty(loginForm.getPassword()) && !loginForm.isPasswordValid()) {
                    loginForm.passwordLayout.startAnimation(loginForm.shakeAnimation);
                    break;
                }
                break;
            default:
                LoginFormView loginForm2 = this.loginForm;
                if (!TextUtils.isEmpty(loginForm2.getEmail()) && !loginForm2.isEmailValid()) {
                    loginForm2.emailLayout.startAnimation(loginForm2.shakeAnimation);
                    break;
                }
                break;
        }
    }
}
