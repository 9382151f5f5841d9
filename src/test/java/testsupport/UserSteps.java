package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.login.LoginProgressActivity;
import de.zalnolor.incontrol.application.login.RegistrationSwitcherActivity;
import de.zalnolor.incontrol.data.LoadAllDataService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps a logged-out user takes from the login screen: logging in, or the way into registration. */
public final class UserSteps {

    private UserSteps() {
    }

    /** The login screen as the launcher opens it for a logged-out user. */
    public static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /** Types e-mail and password into the login screen and taps its button; the screen it starts next, or null. */
    public static ShadowActivity.IntentForResult logIn(LoginActivity login, String email, String password) throws InterruptedException {
        login.loginForm.emailInput.setText(email);
        login.loginForm.passwordInput.setText(password);
        login.loginForm.loginButton.performClick();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(login).getNextStartedActivityForResult();
        }
        return started;
    }

    /** Logs in on the login screen, runs the login progress screen it starts and hands its result back. */
    public static LoginProgressActivity logInAndLoad(LoginActivity login, String email, String password) throws Exception {
        ShadowActivity.IntentForResult started = logIn(login, email, password);
        LoginProgressActivity progress = Robolectric.buildActivity(LoginProgressActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent load = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoadAllDataService.class.getName(), load.getComponent().getClassName());
        Robolectric.buildService(LoadAllDataService.class, load).create().startCommand(0, 1);
        for (int i = 0; i < 600 && !progress.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(progress.isFinishing());
        shadowOf(login).receiveResult(started.intent, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return progress;
    }

    /**
     * Opens the login screen, waits until its health check has answered ({@code answered}), taps the register link
     * and opens the registration choice that it starts.
     */
    public static RegistrationSwitcherActivity registrationChoice(BooleanSupplier answered) throws InterruptedException {
        LoginActivity login = loginScreen();
        for (int i = 0; i < 200 && !answered.getAsBoolean(); i++) {
            RunningApp.settle();
        }
        TextView link = login.findViewById(R.id.login_register_cta);
        // A tap on the link's words: the link's span, then the view's click.
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        link.performClick();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && (started == null
                || !RegistrationSwitcherActivity.class.getName().equals(started.intent.getComponent().getClassName())); i++) {
            RunningApp.settle();
            started = shadowOf(login).getNextStartedActivityForResult();
        }
        return Robolectric.buildActivity(RegistrationSwitcherActivity.class, started.intent).setup().get();
    }

    /** Taps the shown button with the label, as a user picks it by its words (fails when no button shows it). */
    public static void tap(Activity screen, int label) {
        String text = screen.getString(label);
        Button button = (Button) RunningApp.find(screen.getWindow().getDecorView(),
                v -> v instanceof Button && v.isShown() && text.contentEquals(((Button) v).getText()));
        button.performClick();
    }

    /** Types the text into the field key by key, as the keyboard sends it, so that the field's key listener filters it. */
    public static void type(TextView field, String text) {
        field.requestFocus();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }
}
