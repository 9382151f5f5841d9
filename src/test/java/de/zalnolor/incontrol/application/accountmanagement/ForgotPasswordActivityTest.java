package de.zalnolor.incontrol.application.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * A9, ask for a password-reset e-mail: the screen opens with the e-mail the login screen hands on, offers sending only
 * for a valid address, and closes with RESULT_OK once the backend has mailed the reset link.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void resetLinkIsMailedAndTheScreenClosesWithOk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class).putExtra("username", "anna@");
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();

        assertEquals("anna@", screen.emailField.getText().toString());
        assertFalse(screen.submitButton.isEnabled());
        screen.emailField.setText(" anna@example.org ");
        assertTrue(screen.submitButton.isEnabled());
        assertNull(running.backend().state().lastMail("anna@example.org"));

        screen.submitButton.performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNotNull(running.backend().state().lastMail("anna@example.org"));
    }
}
