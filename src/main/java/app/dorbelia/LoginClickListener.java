/*
 * Validates the login form on click. In order, an empty username, an empty password, or no network
 * each show an error dialog. Only when all three checks pass does it start the activity's
 * LoginTask with the username and password.
 */
package app.dorbelia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.quatato.LoginActivity;

import de.zalnolor.incontrol.R;

public class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Comparison with the empty string means only a fully empty field fails, so input made
        // only of spaces passes this check.
        if (activity.usernameInput.getText().toString().equals(""))
            LoginActivity.showErrorDialog(activity.getString(R.string.th_login_information_label), activity.getString(R.string.th_username_is_empty_message), activity);
        else if (activity.passwordInput.getText().toString().equals(""))
            LoginActivity.showErrorDialog(activity.getString(R.string.th_login_information_label), activity.getString(R.string.th_password_is_empty_message), activity);
        else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated the same as having no active network.
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            // A network that is still connecting counts as available.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())
                LoginActivity.showErrorDialog(activity.getString(R.string.th_login_information_label), activity.getString(R.string.th_no_internet_connection_message), activity);
            else
                activity.new LoginTask().execute(new String[]{activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString()});
        }
    }
}
