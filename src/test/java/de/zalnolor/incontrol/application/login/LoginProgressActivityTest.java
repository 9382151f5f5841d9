/*
 * Logs in through the running app and its backend, then checks what the login progress screen
 * hands back and what the login screen does with it. One test logs in a prepared account and
 * expects RESULT_OK, an active contract and a start of the main screen. The other first changes an
 * account's e-mail, so the login with the new address is refused as not activated: it expects
 * RESULT_CANCELED and a dialog, and its primary button must make the backend record a new mail.
 * The running app is a class rule, so JUnit sets it up once for both tests.
 */
package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.repository.AccountService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.DataInteractor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;
import testsupport.ShadowProviderInstaller;
import testsupport.UserSteps;

/**
 * A6, load the account's data after the login: the login progress screen (started by the login screen for its
 * result) runs the app's full data load once the security provider is current and hands its result to the login
 * screen. A7, an account not yet activated: the login screen offers to send the activation link again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderInstaller.class)
public class LoginProgressActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void dataIsLoadedAndTheLoginOpensTheMainScreen() throws Exception {
        LoginActivity login = UserSteps.loginScreen();
        LoginProgressActivity progress = UserSteps.logInAndLoad(login, "anna@example.org", "Kwh-Test-1");

        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
        assertNotNull(running.bound(DataInteractor.class).getActiveContract());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notActivatedAccountGetsItsActivationLinkAgain() throws Exception {
        // The mail recorded right after the e-mail change is kept as the first link; the resend
        // later counts as done only when the last mail for the address differs from it.
        running.bound(AccountService.class).updateEmail("neu@example.org", "Kwh-Neu-1").blockingAwait();
        String firstLink = running.backend().state().lastMail("neu@example.org");
        LoginActivity login = UserSteps.loginScreen();
        LoginProgressActivity progress = UserSteps.logInAndLoad(login, "neu@example.org", "Kwh-Neu-1");
        // For an account that is not activated the load ends with RESULT_CANCELED, and the login
        // screen shows a dialog instead of starting the main screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(progress).getResultCode());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.login_account_not_activated),
                ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        dialog.findViewById(R.id.dialog_primary_button).performClick();
        // The resend is answered asynchronously: up to 200 rounds, 50 ms apart (about 10 s at
        // most), idle the main looper until the backend's last mail changes.
        for (int i = 0; i < 200 && firstLink.equals(running.backend().state().lastMail("neu@example.org")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The backend may hold the new mail before the login screen has handled the answer; one
        // more pause and idle let it show the state message checked below.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!firstLink.equals(running.backend().state().lastMail("neu@example.org")));
        assertEquals(View.VISIBLE, login.stateMessageView.getVisibility());
    }
}
