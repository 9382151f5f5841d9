package app.dorbelia;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.LoginActivity;

/**
 * Enables the login button only while both fields hold text, on every change of the user name.
 */
public class UsernameWatcher implements TextWatcher {
    public final LoginActivity activity;

    public UsernameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
