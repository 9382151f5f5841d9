/*
 * Opens DataLoadingActivity with the reload action right after logging in, without loading data
 * first, and expects it to request LoadAllDataService. Robolectric records that service start
 * instead of running it, so the test creates the service itself and delivers the start command. It
 * then advances the main looper until the screen finishes.
 */
package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.LoadAllDataService;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * H2, reload all data: the reload screen starts the app's full data load and closes with RESULT_OK once the load
 * has finished, with the account's contracts in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoadingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void reloadLoadsTheAccountDataAndClosesWithOk() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        Application app = RuntimeEnvironment.getApplication();
        DataLoadingActivity screen = Robolectric.buildActivity(DataLoadingActivity.class,
                new Intent(app, DataLoadingActivity.class).setAction("action_reload")).setup().get();
        assertEquals(screen.getString(R.string.data_loading_screen_title), screen.titleText.getText().toString());

        // Read from the application's shadow, where the service start made during the activity's
        // setup was recorded.
        Intent load = shadowOf(app).getNextStartedService();
        assertEquals(LoadAllDataService.class.getName(), load.getComponent().getClassName());
        // create() followed by startCommand(0, 1) runs onCreate and onStartCommand with no flags
        // and start id 1, which begins the load.
        Robolectric.buildService(LoadAllDataService.class, load).create().startCommand(0, 1);
        // Up to 600 rounds of a 50 ms sleep plus 100 ms of looper time. That allows about 30 s of
        // real time and 60 s of looper time for the load.
        for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Checked through the bound DataInteractor, so an active contract shows the load stored
        // the account's data, not only that the screen closed.
        assertNotNull(running.bound(DataInteractor.class).getActiveContract());
    }
}
