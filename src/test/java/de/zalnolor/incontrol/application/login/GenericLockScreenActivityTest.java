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
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * J2 (and A11 from the lock screen), the 'unsupported contract' lock screen: it shows the header and message it is
 * given, and its log-out button ends the session and opens the entry flow.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericLockScreenActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void unsupportedContractShowsItsTextsAndLogOutOpensTheEntry() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericLockScreenActivity.class)
                .putExtra("screen_type.unsupported_contract", true)
                .putExtra("unsupported_contract.header", "Vertrag nicht unterstützt")
                .putExtra("unsupported_contract.message", "Bitte nutzen Sie das Kundenportal.");
        GenericLockScreenActivity screen = Robolectric.buildActivity(GenericLockScreenActivity.class, intent).setup().get();

        assertEquals("Vertrag nicht unterstützt", ((TextView) screen.findViewById(R.id.lock_screen_header)).getText().toString());
        assertEquals("Bitte nutzen Sie das Kundenportal.", ((TextView) screen.findViewById(R.id.lock_screen_message)).getText().toString());
        assertTrue(running.bound(AuthRepository.class).isLoggedIn());

        screen.findViewById(R.id.lock_screen_secondary_button).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(EntryMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(running.bound(AuthRepository.class).isLoggedIn());
    }
}
