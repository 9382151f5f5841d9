/*
 * Opens RegisterFriendActivity for a result, using the switcher's own requestCode. The reply
 * therefore comes back to the switcher's onActivityResult under that code.
 */
package app.login.actions;

import android.content.Intent;
import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.login.RegisterFriendActivity;
import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;

public class RegisterFriendClickListener extends ClickListenerBase {

    public final RegistrationSwitcherActivity activity;

    public RegisterFriendClickListener(RegistrationSwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        activity.startActivityForResult(new Intent(activity, RegisterFriendActivity.class), activity.requestCode);
    }
}
