/*
 * Sends the registration button on RegistrationSwitcherActivity to one of three screens. Downtime
 * is checked before the registration flag, so downtime wins when both apply.
 */
package app.login.actions;

import android.content.Intent;
import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.login.CustomerRegistrationDisabledActivity;
import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

public class RegistrationStartListener extends ClickListenerBase {

    public final RegistrationSwitcherActivity activity;

    public RegistrationStartListener(RegistrationSwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        // During downtime the downtime screen opens instead, and while customer registration is
        // closed its notice; in both cases no registration event is tracked.
        if (activity.analyticsTracker.isDowntimeActive()) {
            DowntimeActivity.launch(activity, true, null);
        } else if (!activity.analyticsTracker.isCustomerRegistrationActive()) {
            // Started with plain startActivity, so no result comes back to the switcher from this
            // screen.
            activity.startActivity(new Intent(activity, CustomerRegistrationDisabledActivity.class));
        } else {
            activity.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Registration_started, "");
            // openTab receives the same requestCode that RegisterFriendClickListener uses.
            activity.appActions.openTab(activity, activity.requestCode);
        }
    }
}
