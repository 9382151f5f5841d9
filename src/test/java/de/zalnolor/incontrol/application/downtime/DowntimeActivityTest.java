/*
 * Runs the maintenance path from end to end. A flag in the test backend's API check makes the
 * health service report downtime. The registration choice is given that service's downtime check,
 * and tapping its customer action starts the downtime screen, which is then built from the
 * recorded intent. That screen's retry action starts the main screen and finishes itself.
 */
package de.zalnolor.incontrol.application.downtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.api2.ApiHealthService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.UserSteps;
import testsupport.RunningApp;

/**
 * J1, see the maintenance notice and retry: while the backend reports maintenance, the customer choice on the way
 * into registration opens the downtime notice at the first tap; retry starts the main screen again and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DowntimeActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void maintenanceShowsTheNoticeAndRetryGoesBackToTheApp() throws Exception {
        // The flag goes into the backend state before the choice exists, so the first tap already
        // sees maintenance.
        running.backend().state().apiCheck().addProperty("DownTimeKundeAktiv", true);
        ApiHealthService health = running.bound(ApiHealthService.class);
        RegistrationSwitcherActivity choice = UserSteps.registrationChoice(health::isDowntimeActive);
        UserSteps.tap(choice, R.string.registration_switcher_customer_action);
        // Robolectric records the start instead of launching it, so the downtime screen is built
        // by hand from this intent.
        Intent launched = shadowOf(choice).getNextStartedActivity();
        assertEquals(DowntimeActivity.class.getName(), launched.getComponent().getClassName());
        DowntimeActivity activity = Robolectric.buildActivity(DowntimeActivity.class, launched).setup().get();
        assertEquals(activity.getString(R.string.downtime_headline), activity.descriptionView.getHeadline().toString());

        UserSteps.tap(activity, R.string.downtime_retry_action);
        // Idling the main looper runs the work that retry posted, so the start and the finish are
        // recorded before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
