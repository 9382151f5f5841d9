package de.zalnolor.incontrol.application.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I2, contact support: a customer whose account data is loaded opens the contact screen; its call button opens the
 * dialer on the customers' sales line (the active contract is a customer contract).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackContactActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void callButtonDialsTheSalesLine() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        FeedbackContactActivity screen = Robolectric.buildActivity(FeedbackContactActivity.class).setup().get();

        screen.findViewById(R.id.callButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(screen.getString(R.string.sales_contact_customers_phone), dial.getDataString());
    }
}
