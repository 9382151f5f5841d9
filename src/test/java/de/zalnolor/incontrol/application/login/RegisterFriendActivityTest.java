package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import auth.AuthRepository;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * B3, register as a non-customer: the toolbar's back arrow leaves the form; a valid e-mail and a password enable the
 * registration, the backend creates the account, the app signs in with it and the screen closes with result 100 (the
 * non-customer onboarding follows).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFriendActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void newAccountIsRegisteredAndSignedIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterFriendActivity.class).putExtra("requestCode", 20003);
        // The toolbar's back arrow leads where the system Back key leads: the form closes.
        RegisterFriendActivity left = Robolectric.buildActivity(RegisterFriendActivity.class, intent).setup().get();
        String back = left.getString(R.string.back);
        RunningApp.find(left.getWindow().getDecorView(), v -> back.equals(String.valueOf(v.getContentDescription()))).performClick();
        assertTrue(left.isFinishing());

        RegisterFriendActivity screen = Robolectric.buildActivity(RegisterFriendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        screen.emailInput.setText("frieda@example");
        screen.passwordInput.setText("Kwh-Frieda-1");
        // The password is typed hidden, as in the app's other password fields.
        assertTrue(screen.passwordInput.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertFalse(screen.primaryButton.isEnabled());
        screen.emailInput.setText("frieda@example.org");
        assertTrue(screen.primaryButton.isEnabled());
        UserSteps.tap(screen, R.string.registration_submit_action);
        AuthRepository session = running.bound(AuthRepository.class);
        for (int i = 0; i < 200 && !(screen.isFinishing() && session.isLoggedIn()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("friend", running.backend().state().account("frieda@example.org").get("type").getAsString());
        assertEquals("frieda@example.org", session.getActiveSession().getUsername());
    }
}
