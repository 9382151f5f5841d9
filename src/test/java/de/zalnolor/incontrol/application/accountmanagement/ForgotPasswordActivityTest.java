package de.zalnolor.incontrol.application.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import app.api.AccountRemoteRepository;
import app.api2.ApiService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.net.ConnectException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;

/**
 * A9, ask for a password-reset e-mail: the login screen's "forgot password" link opens the screen with the e-mail
 * typed there, which offers sending only for a valid address and closes with RESULT_OK once the backend has mailed
 * the reset link.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void resetLinkIsMailedAndTheScreenClosesWithOk() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // A partial address is typed so that the carried-over text can be recognised and is still
        // invalid.
        login.loginForm.emailInput.setText("anna@");
        // The link's words in the sentence, tapped as the text view's link movement does.
        Spanned forgot = (Spanned) login.loginForm.forgotCredentialsText.getText();
        // indexOf finds the label inside the sentence, and the spans over its first character give
        // the link that covers it.
        int start = forgot.toString().indexOf(login.getString(R.string.login_forgot_password_cta_label));
        ClickableSpan[] links = forgot.getSpans(start, start + 1, ClickableSpan.class);
        links[0].onClick(login.loginForm.forgotCredentialsText);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The forgot screen is started for a result under this request code.
        assertEquals(20002, started.requestCode);
        // Building the screen from the captured intent is what carries the typed e-mail over.
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, started.intent).setup().get();

        assertEquals("anna@", screen.emailField.getText().toString());
        assertFalse(screen.submitButton.isEnabled());
        // The button turns on despite the surrounding spaces, so the address check ignores them.
        screen.emailField.setText(" anna@example.org ");
        assertTrue(screen.submitButton.isEnabled());
        // No mail exists before submitting, so the mail found at the end was sent by this request.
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

    @Test
    public void anUnknownAddressIsToldAndTheProgressCloses() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.emailField.setText("niemand@example.org");
        screen.submitButton.performClick();
        // errorDialog is only set once the backend's answer has arrived.
        for (int i = 0; i < 200 && screen.errorDialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // 816: the dialog names the unknown address and offers the registration; the progress is gone.
        assertTrue(screen.errorDialog.isShowing());
        // Every shown dialog except the error dialog, meaning the progress, must be closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(shown == screen.errorDialog, shown.isShowing());
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRequestThatCantReachTheBackendClosesTheProgressAndSaysSo() throws Exception {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The device offline: the request fails before the backend answers.
        ApiService offline = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> Single.error(new ConnectException("offline")));
        // The screen's own schedulers are reused, so the request keeps its threading and only the
        // network result changes.
        screen.useCase = new AccountRemoteRepository(offline, screen.schedulers, null);
        screen.emailField.setText("anna@example.org");
        screen.submitButton.performClick();
        // The visible state message shows that the failure was handled.
        for (int i = 0; i < 200 && screen.stateMessageView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The progress is gone, the screen stays and tells that the server can't be reached.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        assertEquals(View.VISIBLE, screen.stateMessageView.getVisibility());
        // The exact German text is compared, so changing that message breaks this check.
        assertEquals("Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es sp\u00e4ter nochmal.",
                screen.stateMessageView.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
