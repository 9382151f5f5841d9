package de.zalnolor.incontrol.application.dalmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.repository.DalmeZoRepository;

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
 * E4, get notified about a switch-status change: the welcome state that the app loads from the backend, broadcast
 * as the state sync's result, is scheduled for 17:00 the next day; when the alarm fires the receiver from the
 * manifest posts the state's notification with the two snooze actions.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeNotificationManagerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void syncedSwitchStateIsNotifiedNextDayAtFive() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        Context app = RuntimeEnvironment.getApplication();
        DalmeZoState state = running.bound(DalmeZoRepository.class).getDalmeZoStateFor("800100200", true).blockingGet();
        assertEquals("A-7701", state.getOrderId());

        // the state sync's broadcast without a state before: a change
        app.sendBroadcast(new Intent(app.getString(R.string.event_welcome_state_sync_finished))
                .putExtra(app.getString(R.string.event_welcome_state_sync_finished_data), state)
                .setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(17, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(446);
        assertNotNull(notification);
        assertEquals(state.getNotificationTitle(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(state.getNotificationBody(), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, notification.actions.length);
        assertEquals(app.getString(R.string.notification_action_one_hour), notification.actions[0].title.toString());
    }
}
