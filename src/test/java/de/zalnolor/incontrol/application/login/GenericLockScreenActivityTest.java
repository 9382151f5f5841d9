package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import auth.AuthRepository;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.RunningApp;
import testsupport.ShadowProviderInstaller;
import testsupport.UserSteps;

/**
 * J2 (and A11 from the lock screen), the 'unsupported contract' lock screen: a customer whose contracts the app
 * doesn't serve logs in, the data load answers 1144, and the login opens the lock screen with the backend's header and
 * message; its log-out button ends the session and opens the entry flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderInstaller.class)
public class GenericLockScreenActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void unsupportedContractShowsItsTextsAndLogOutOpensTheEntry() throws Exception {
        LoginActivity login = UserSteps.loginScreen();
        UserSteps.logInAndLoad(login, "fritz@example.org", "Kwh-Test-7");
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(GenericLockScreenActivity.class.getName(), intent.getComponent().getClassName());
        GenericLockScreenActivity screen = Robolectric.buildActivity(GenericLockScreenActivity.class, intent).setup().get();

        assertEquals("Vertrag nicht in der App", ((TextView) screen.findViewById(R.id.lock_screen_header)).getText().toString());
        assertEquals("Ihren Vertrag können Sie in der App nicht verwalten. Bitte nutzen Sie das Kundenportal.",
                ((TextView) screen.findViewById(R.id.lock_screen_message)).getText().toString());
        assertTrue(running.bound(AuthRepository.class).isLoggedIn());

        UserSteps.tap(screen, R.string.lock_screen_logout_action);
        // The login screen stays alive under Robolectric (on a device the lock screen's new task ends it): its own
        // starts are passed over.
        Intent next = null;
        for (int i = 0; i < 200 && (next == null || !EntryMainActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(EntryMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(running.bound(AuthRepository.class).isLoggedIn());
    }
}
