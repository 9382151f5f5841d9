package de.zalnolor.incontrol.application.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * A10, change the password: the screen offers the change once both passwords are given, the backend takes the new
 * password, and the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void newPasswordIsSavedAndTheScreenClosesWithOk() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();

        screen.oldPasswordField.setText("Kwh-Test-1");
        // Only the old password is given, so submitting is not offered yet.
        assertFalse(screen.submitButton.isEnabled());
        screen.newPasswordField.setText("Kwh-Neu-7");
        assertTrue(screen.submitButton.isEnabled());
        screen.submitButton.performClick();
        // Finishing is the end signal; if it never comes, the isFinishing assertion below reports
        // the timeout.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Kwh-Neu-7", running.backend().state().account("anna@example.org").get("password").getAsString());
    }
}
