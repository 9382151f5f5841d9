package de.zalnolor.incontrol.application.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.databinding.AccountTokenBinding;
import app.repository.AccountService;

import de.zalnolor.incontrol.application.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * A8, activate the account from the e-mail's link: the link's token is checked at the backend, the password
 * entered activates the account, and the login screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenAppLinkActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) RunningApp.settle();
    }

    @Test
    public void activationLinkActivatesTheAccountAndOpensTheLogin() throws Exception {
        // A new non-customer account, registered as the app does it: it waits for activation, its link is mailed.
        running.bound(AccountService.class).updateEmail("neu@example.org", "Kwh-Neu-1").blockingAwait();
        assertFalse(running.backend().state().account("neu@example.org").get("activated").getAsBoolean());
        Uri link = Uri.parse("https://www.voltaro.example/benutzerverwaltung/accountaktivieren").buildUpon()
                .appendQueryParameter("token", running.backend().state().lastMail("neu@example.org")).build();

        // The mail's link, tapped: the system hands it to the activity whose filter takes it.
        Intent tap = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0).activityInfo;
        assertEquals(TokenAppLinkActivity.class.getName(), taker.name);
        TokenAppLinkActivity screen = Robolectric.buildActivity(TokenAppLinkActivity.class,
                tap.setClassName(taker.packageName, taker.name)).setup().get();
        idleUntil(() -> screen.viewState != AccountAppLinkContract$TokenAppLinkViewState.CHECKING_TOKEN);
        assertEquals(AccountAppLinkContract$TokenAppLinkViewState.VALID_ACTIVATION_TOKEN, screen.viewState);

        // The activation form's password field and its "activate" button, as shown for an activation link.
        AccountTokenBinding form = (AccountTokenBinding) screen.binding;
        assertTrue(form.secondInput.isShown());
        form.secondInput.setText("Kwh-Neu-1");
        form.mboundView9.performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(running.backend().state().account("neu@example.org").get("activated").getAsBoolean());
    }
}
