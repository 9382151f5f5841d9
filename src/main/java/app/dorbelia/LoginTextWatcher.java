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
        // i4 runs on every text change, before the empty check.
        activity.i4();
        // The visibility toggle is re-enabled only when the field becomes empty and w.b() is true.
        if (activity.w.b() && s.length() == 0)
            activity.r.setPasswordVisibilityToggleEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
