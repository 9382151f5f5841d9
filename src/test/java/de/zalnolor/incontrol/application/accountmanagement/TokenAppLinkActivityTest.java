package de.zalnolor.incontrol.application.accountmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.accountmanagement.AccountAppLinkPresenterImpl;
import app.api.AccountRemoteRepository;
import app.api2.ApiService;
import app.databinding.AccountTokenBinding;
import app.repository.AccountService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;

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
import testsupport.UserSteps;

/**
 * A8, activate the account or set a new password from the e-mail's link: the link's token is checked at the backend,
 * the password typed activates the account or becomes its new password, and the login screen follows; a spent reset
 * link is still titled as the new password's.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenAppLinkActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) RunningApp.settle();
    }

    /** The mail's link, tapped: the system hands it to the activity whose filter takes it, which checks its token. */
    private static TokenAppLinkActivity openLink(Uri link) throws InterruptedException {
        Intent tap = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0).activityInfo;
        assertEquals(TokenAppLinkActivity.class.getName(), taker.name);
        TokenAppLinkActivity screen = Robolectric.buildActivity(TokenAppLinkActivity.class,
                tap.setClassName(taker.packageName, taker.name)).setup().get();
        idleUntil(() -> screen.viewState != AccountAppLinkContract$TokenAppLinkViewState.CHECKING_TOKEN);
        return screen;
    }

    /** Types the password into the shown field and taps the form's submit button; the screen it starts next. */
    private static Intent typeAndSubmit(TokenAppLinkActivity screen, android.widget.EditText field, String password) throws InterruptedException {
        AccountTokenBinding form = (AccountTokenBinding) screen.binding;
        assertTrue(field.isShown());
        assertFalse(form.mboundView9.isEnabled());
        field.setText(password);
        RunningApp.settle();
        assertTrue(form.mboundView9.isEnabled());
        UserSteps.tap(screen, R.string.token_link_submit);
        // Taken off the list of starts that the login's own steps read next (plain starts stand there too).
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertNotNull(next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].intent.getComponent().getClassName());
        return next[0].intent;
    }

    @Test
    public void activationLinkActivatesTheAccountAndOpensTheLogin() throws Exception {
        // A new non-customer account, registered as the app does it: it waits for activation, its link is mailed.
        running.bound(AccountService.class).updateEmail("neu@example.org", "Kwh-Neu-1").blockingAwait();
        assertFalse(running.backend().state().account("neu@example.org").get("activated").getAsBoolean());
        TokenAppLinkActivity screen = openLink(Uri.parse("https://www.voltaro.example/benutzerverwaltung/accountaktivieren").buildUpon()
                .appendQueryParameter("token", running.backend().state().lastMail("neu@example.org")).build());
        assertEquals(AccountAppLinkContract$TokenAppLinkViewState.VALID_ACTIVATION_TOKEN, screen.viewState);

        typeAndSubmit(screen, ((AccountTokenBinding) screen.binding).secondInput, "Kwh-Neu-1");
        assertTrue(running.backend().state().account("neu@example.org").get("activated").getAsBoolean());
    }

    @Test
    public void resetLinkSetsTheNewPasswordThatTheLoginTakes() throws Exception {
        // The reset mail that anna asked for on the forgot-password screen (A9).
        running.bound(AccountService.class).sendActivationMail("anna@example.org").blockingAwait();
        Uri link = Uri.parse("https://www.voltaro.example/passwort-vergessen/" + running.backend().state().lastMail("anna@example.org"));
        TokenAppLinkActivity screen = openLink(link);
        assertEquals(AccountAppLinkContract$TokenAppLinkViewState.VALID_RECOVERY_TOKEN, screen.viewState);

        Intent next = typeAndSubmit(screen, ((AccountTokenBinding) screen.binding).firstInput, "Kwh-Neu-8");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShadowActivity.IntentForResult loggedIn = UserSteps.logIn(login, "anna@example.org", "Kwh-Neu-8");
        assertEquals(LoginProgressActivity.class.getName(), loggedIn.intent.getComponent().getClassName());

        // The same link again, its ticket spent: the screen is still titled as the new password's.
        TokenAppLinkActivity spent = openLink(link);
        assertEquals(AccountAppLinkContract$TokenAppLinkViewState.INVALID_TOKEN, spent.viewState);
        String title = spent.getString(R.string.reset_password_title);
        assertNotNull(RunningApp.find(spent.getWindow().getDecorView(), v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())));
    }

    @Test
    public void aNewPasswordThatCantReachTheBackendClosesTheProgressAndSaysSo() throws Exception {
        running.bound(AccountService.class).sendActivationMail("anna@example.org").blockingAwait();
        TokenAppLinkActivity screen = openLink(Uri.parse("https://www.voltaro.example/passwort-vergessen/"
                + running.backend().state().lastMail("anna@example.org")));
        assertEquals(AccountAppLinkContract$TokenAppLinkViewState.VALID_RECOVERY_TOKEN, screen.viewState);
        // Then the device goes offline: the new password's request fails before the backend answers.
        ApiService offline = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> Single.error(new ConnectException("offline")));
        ((AccountAppLinkPresenterImpl) screen.presenter).accountRepository = new AccountRemoteRepository(offline, screen.schedulerProvider, null);
        ((AccountTokenBinding) screen.binding).firstInput.setText("Kwh-Neu-9");
        RunningApp.settle();
        UserSteps.tap(screen, R.string.token_link_submit);
        idleUntil(() -> screen.stateMessageView.getVisibility() == View.VISIBLE);

        // The progress is gone, the screen stays and tells that the server can't be reached.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        assertEquals("Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es sp\u00e4ter nochmal.",
                screen.stateMessageView.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
