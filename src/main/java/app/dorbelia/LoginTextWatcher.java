package app.dorbelia;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.LoginActivity;

public class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // updateLoginButtonState runs on every text change, before the empty check.
        activity.updateLoginButtonState();
        // The visibility toggle is re-enabled only when the field becomes empty and remember-me is on.
        if (activity.preferences.isRememberMePreference() && s.length() == 0)
            activity.passwordLayout.setPasswordVisibilityToggleEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
