/*
 * Holds the login activity for keyboard visibility callbacks and declares no methods of its own.
 */
package app.dorbelia;

import app.keyboard.KeyboardVisibilityListener;

import com.quatato.LoginActivity;

public class LoginListener implements KeyboardVisibilityListener.KeyboardListener {
    public final LoginActivity activity;

    public LoginListener(LoginActivity activity) {
        this.activity = activity;
    }
}
