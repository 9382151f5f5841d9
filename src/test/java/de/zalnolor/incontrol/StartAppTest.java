package de.zalnolor.incontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.navigation4.FaqController;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * A1, the app's start under Robolectric: the Application that the manifest names starts with the backend stand-in
 * running, builds its component and hands out the navigator, creates the notification channel and schedules the
 * daily remote-config activation.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Before the Application is made: its API environment setting points at the stand-in. */
    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void applicationFromTheManifestStarts() throws Exception {
        KwhappApplication app = (KwhappApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.appNavigator instanceof FaqController);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.app_notification_channel_id)));
        List<WorkInfo> remoteConfigJob = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RemoteConfigActivatorJob").get();
        assertEquals(WorkInfo.State.ENQUEUED, remoteConfigJob.get(0).getState());
    }
}
