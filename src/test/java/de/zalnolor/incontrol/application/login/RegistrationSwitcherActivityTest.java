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

import testsupport.RunningApp;

/**
 * B1, choose how to register: the customer button starts the customer registration, the non-customer button the
 * friend registration, each for the caller's request code; the chosen screen's result goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSwitcherActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private RegistrationSwitcherActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationSwitcherActivity.class).putExtra("requestCode", 20003);
        return Robolectric.buildActivity(RegistrationSwitcherActivity.class, intent).setup().get();
    }

    @Test
    public void customerOrFriendRegistrationStartsAndItsResultGoesBack() {
        RegistrationSwitcherActivity customer = open();
        customer.findViewById(R.id.yelloCustomersButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(customer).getNextStartedActivityForResult();
        assertEquals(RegisterCustomerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20003, started.requestCode);

        RegistrationSwitcherActivity friend = open();
        friend.findViewById(R.id.syviVoButton).performClick();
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
