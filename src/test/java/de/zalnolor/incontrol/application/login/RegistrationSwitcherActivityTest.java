package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.RegisterCustomerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.UserSteps;
import testsupport.RunningApp;

/**
 * B1, choose how to register: from the login screen's register link, the customer button starts the customer
 * registration, the non-customer button the friend registration, each picked by its label and for the login's request
 * code; the chosen screen's result goes back to the caller, and the toolbar's back arrow closes the switcher.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSwitcherActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private RegistrationSwitcherActivity open() throws InterruptedException {
        return UserSteps.registrationChoice(() -> true);
    }

    @Test
    public void customerOrFriendRegistrationStartsAndItsResultGoesBack() throws Exception {
        RegistrationSwitcherActivity customer = open();
        UserSteps.tap(customer, R.string.registration_switcher_customer_action);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(customer).getNextStartedActivityForResult();
        assertEquals(RegisterCustomerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20003, started.requestCode);
        // The toolbar's back arrow leads where the system Back key leads: the switcher closes.
        String back = customer.getString(R.string.back);
        RunningApp.find(customer.getWindow().getDecorView(), v -> back.equals(String.valueOf(v.getContentDescription()))).performClick();
        assertTrue(customer.isFinishing());

        RegistrationSwitcherActivity friend = open();
        UserSteps.tap(friend, R.string.registration_switcher_friend_action);
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(friend).getNextStartedActivityForResult();
        assertEquals(RegisterFriendActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20003, started.requestCode);

        Intent registered = new Intent().putExtra("welcome_message", true);
        shadowOf(friend).receiveResult(started.intent, 100, registered);
        assertTrue(friend.isFinishing());
        assertEquals(100, shadowOf(friend).getResultCode());
        assertTrue(shadowOf(friend).getResultIntent().getBooleanExtra("welcome_message", false));
    }
}
