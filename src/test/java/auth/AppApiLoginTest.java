package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Path;

import app.di.AndroidContextModule;
import app.di.AppComponentImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import stubs.backend.BackendStandIn;
import testsupport.FakeAndroidKeyStore;

/**
 * Jobs A3 (log in with e-mail and password: the app API's OAuth password grant) and A11 (log out), through the
 * sign-in the component hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppApiLoginTest {

    private BackendStandIn backend;
    private AuthRepository auth;

    @Before
    public void start() throws Exception {
        FakeAndroidKeyStore.install();
        backend = BackendStandIn.start(Path.of("stubs/backend-seed.json")).pointAppHere();
        AppComponentImpl component = new AppComponentImpl(null, null, null, null, null, null,
                new AndroidContextModule(RuntimeEnvironment.getApplication()), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        auth = (AuthRepository) component.bindings.get(AuthRepository.class).get();
    }

    @After
    public void stop() {
        backend.settings("standin").keySet().forEach(System.getProperties()::remove);
        backend.stop();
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

        assertTrue(error instanceof HttpException);
        assertFalse(auth.isLoggedIn());
        assertNull(auth.getActiveSession());
    }
}
