package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import auth.AuthRepository;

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
 * A3, log in with e-mail and password on the login screen the start opens: the app API's password grant stores the
 * session, and the data loading (login progress, A6) starts for its result.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void loginStoresTheSessionAndStartsTheDataLoading() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        assertFalse(running.bound(AuthRepository.class).isLoggedIn());

        ShadowActivity.IntentForResult started = UserSteps.logIn(login, "anna@example.org", "Kwh-Test-1");

        assertNotNull(started);
        assertEquals(LoginProgressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10001, started.requestCode);
        assertTrue(running.bound(AuthRepository.class).isLoggedIn());
        assertEquals("anna@example.org", running.bound(AuthRepository.class).getActiveSession().getUsername());
    }
}
