/*
 * Checks the activation hint from the login screen's side. A registration result is built by hand
 * and handed to the login screen's onActivityResult, and the hint it starts for a result is built
 * from the captured intent. The test then taps the hint's resend button and its primary button.
 * The backend's last mail for the address tells whether a new link was sent.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.repository.AccountService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * B4, activate the customer account after the registration: a registration answered with 860 opens the activation
 * hint for the registered e-mail, which sends the activation link again on request and goes on with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateCustomerAccountActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void activationLinkIsSentAgainAndTheScreenGoesOn() throws Exception {
        // The e-mail change leaves a first mail for the address; the resend must replace it with a
        // different one.
        running.bound(AccountService.class).updateEmail("neu@example.org", "Kwh-Neu-1").blockingAwait();
        String firstLink = running.backend().state().lastMail("neu@example.org");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        Intent registered = new Intent().putExtra("success_message", new ApiResponse("860", "Bitte aktivieren Sie Ihr Konto."))
                .putExtra("result.registration.email", "neu@example.org").putExtra("used_username", "neu@example.org");
        // Request code 20003 with result 200 and an 860 answer is enough for the login screen to
        // start the hint for a result; the request code of that start is checked as 20004.
        login.onActivityResult(20003, 200, registered);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ActivateCustomerAccountActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20004, started.requestCode);

        ActivateCustomerAccountActivity screen = Robolectric.buildActivity(ActivateCustomerAccountActivity.class, started.intent).setup().get();
        UserSteps.tap(screen, R.string.activate_customer_account_resend_action);
        // The resend answers asynchronously; up to 200 rounds of 50 ms wait for the state message
        // to become visible.
        for (int i = 0; i < 200 && screen.binding.stateMessage.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, screen.binding.stateMessage.getVisibility());
        assertNotEquals(firstLink, running.backend().state().lastMail("neu@example.org"));

        UserSteps.tap(screen, R.string.activity_activate_customer_account_primary_button_label);
        // No waiting is needed here: the primary button finishes the hint at once, with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
