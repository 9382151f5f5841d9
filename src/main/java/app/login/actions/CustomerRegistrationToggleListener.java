/*
 * Turns a daily background API health check on or off from the registration-disabled screen. A
 * click asks CheckApiHealthWorker whether the check is scheduled, updates the activity's state
 * message and button text, then either cancels the work or enqueues it. The cancel and the enqueue
 * must both use the unique work name "CheckApiHealth", because that name is what links them.
 */
package app.login.actions;

import android.view.View;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import app.ui.ClickListenerBase;
import androidx.work.Constraints;
import androidx.work.WorkManager;

import de.zalnolor.feature_sync_offline_meterreading.CheckApiHealthWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.CustomerRegistrationDisabledActivity;

import java.util.concurrent.TimeUnit;

public class CustomerRegistrationToggleListener extends ClickListenerBase {

    public final CustomerRegistrationDisabledActivity activity;

    public CustomerRegistrationToggleListener(CustomerRegistrationDisabledActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        // Toggles the daily API health check: cancel it if it runs, schedule it otherwise
        boolean loginForceSyncOn = !CheckApiHealthWorker.Companion.isHealthCheckNotScheduled(activity);
        activity.stateMessageView.showSuccess(loginForceSyncOn ? R.string.customer_registration_disabled_negative_action_success : R.string.customer_registration_disabled_action_success);
        // The button text names what the next click will do, which is the opposite of what this
        // click just did.
        activity.actionButton.setText(loginForceSyncOn ? R.string.customer_registration_disabled_action : R.string.customer_registration_disabled_negative_action);
        if (loginForceSyncOn) {
            WorkManager.getInstance(activity).cancelUniqueWork("CheckApiHealth");
        } else {
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints networkConstraints = constraintsBuilder.build();
            // Runs CheckApiHealthWorker once a day, and only while a network connection is up.
            // REPLACE drops any work already queued under the same name instead of keeping it.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(CheckApiHealthWorker.class, 1, TimeUnit.DAYS);
            builder.setConstraints(networkConstraints);
            PeriodicWorkRequest periodicRequest = builder.build();
            WorkManager.getInstance(activity).enqueueUniquePeriodicWork("CheckApiHealth", ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
        }
    }
}
