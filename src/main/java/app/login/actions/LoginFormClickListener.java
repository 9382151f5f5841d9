package app.login.actions;

import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.login.LoginFormView;

public class LoginFormClickListener extends ClickListenerBase {

    public final LoginFormView loginForm;

    public LoginFormClickListener(LoginFormView loginForm) {
        this.loginForm = loginForm;
    }

    @Override
    public void handleClick(View view) {
        // All submit behaviour lives in LoginFormView.login, and this listener only forwards the
        // click.
        loginForm.login();
    }
}
