package de.zalnolor.incontrol.application.dalmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import app.repository2.ReadingSubmitter;

import campaign.CampaignApi;

import de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.Calendar;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import testsupport.RunningApp;

/**
 * E4, get notified about a switch-status change: the data load queues the daily switch-state sync; once the switch
 * has moved on at the backend, the sync's run schedules the change's notification for 17:00 the next day; the
 * notification shows the new state, and its "tomorrow" snooze takes it off the screen; the next sync tells it no
 * second time.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeNotificationManagerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void switchChangeIsNotifiedNextDayAtFive() throws Exception {
        running.logIn("dora@example.org", "Kwh-Test-4");
        running.loadAccountData();
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWelcomeState").get().isEmpty());

        // the missing data reaches the backend, which moves the switch on
        DalmeZoState before = running.bound(ReadingSubmitter.class).getDalmeZoStates().get(0);
        running.bound(CampaignApi.class).saveDnbData(before, "1EMH0055443322", "VK-99812", "9900002", null, "51234567890").blockingAwait();
        assertEquals(ListenableWorker.Result.success(), running.runWork(SyncWelcomeStateWorker.class));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(17, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getNotification(446);
        assertEquals("Ihre Angaben sind vollständig. Wir kümmern uns um Ihren Wechsel.",
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.notification_action_tomorrow), notification.actions[1].title.toString());

        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(446));

        // The next day's sync, with nothing new at the backend, arms no second notice: the change is told once.
        assertEquals(ListenableWorker.Result.success(), running.runWork(SyncWelcomeStateWorker.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .anyMatch(a -> shadowOf(a.operation).getRequestCode() == 446));
    }
}
