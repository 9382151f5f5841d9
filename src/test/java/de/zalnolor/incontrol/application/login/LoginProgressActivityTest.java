package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.LoadAllDataService;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;
import testsupport.ShadowProviderInstaller;

/**
 * A6, load the account's data after the login: the login progress screen (started by the login screen for its
 * result) runs the app's full data load once the security provider is current, closes with RESULT_OK, and the login
 * screen then opens the main screen with the account's contract in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderInstaller.class)
public class LoginProgressActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void dataIsLoadedAndTheLoginOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        login.loginForm.emailInput.setText("anna@example.org");
        login.loginForm.passwordInput.setText("Kwh-Test-1");
        login.loginForm.loginButton.performClick();
        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(login).getNextStartedActivityForResult();
        }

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
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
        assertNotNull(running.bound(DataInteractor.class).getActiveContract());

        shadowOf(login).receiveResult(started.intent, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
