package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.RunningApp;

/**
 * Jobs A3 (log in with e-mail and password: the app API's OAuth password grant) and A11 (log out), through the
 * sign-in the running app's component hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppApiLoginTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private AuthRepository auth;

    @Before
    public void start() {
        auth = running.bound(AuthRepository.class);
    }

    @Test
    public void loginStoresTheAppApiSession() {
        auth.loginAppApi("anna@example.org", "Kwh-Test-1", true).blockingAwait();

        assertTrue(auth.isLoggedIn());
        AccountInfo session = auth.getActiveSession();
        assertTrue(session instanceof ActivationPendingState);
        assertEquals("anna@example.org", session.getUsername());
    }

    @Test
    public void logoutEndsTheSession() {
        auth.loginAppApi("anna@example.org", "Kwh-Test-1", true).blockingAwait();

        auth.logout().blockingAwait();

        assertFalse(auth.isLoggedIn());
        assertNull(auth.getActiveSession());
    }

    @Test
    public void wrongPasswordLeavesNoSession() {
        Throwable error = auth.loginAppApi("anna@example.org", "wrong", true).blockingGet();

        // The token endpoint's code and message come with the error, for the login screens to tell.
        assertEquals("UnauthorizedByUsername", ((ApiErrorException) error).getApiError().getApiCode());
        assertFalse(auth.isLoggedIn());
        assertNull(auth.getActiveSession());
    }
}
