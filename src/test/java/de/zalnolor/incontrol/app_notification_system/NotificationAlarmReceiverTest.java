package de.zalnolor.incontrol.app_notification_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import testsupport.RunningApp;

/**
 * E3, receive the end-of-billing-period reminder: the data load schedules reminders 14 and 2 days before the
 * end of each contract's billing period (electricity: 2027-05-31); when such an alarm fires, NotificationAlarmReceiver
 * shows the reminder, whose tap opens the home screen marked as coming from it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmReceiverTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void billingPeriodEndAlarmShowsTheReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();

        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        List<ScheduledAlarm> reminders = List.of();
        // The alarms are set once the schedule store has taken the reminders (on the app's computation thread).
        for (int i = 0; i < 100 && reminders.size() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            reminders = shadowOf(alarmManager).getScheduledAlarms().stream()
                    .filter(alarm -> alarm.operation != null && NotificationAlarmReceiver.class.getName().equals(
                            shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                    .sorted(Comparator.comparingLong(alarm -> alarm.triggerAtTime)).collect(Collectors.toList());
        }
        // Two per contract; the first is the electricity contract's, 14 days before its period ends.
        assertEquals(4, reminders.size());
        assertEquals(LocalDate.of(2027, 5, 17), Instant.ofEpochMilli(reminders.get(0).triggerAtTime)
                .atZone(ZoneId.systemDefault()).toLocalDate());

        shadowOf(alarmManager).fireAlarm(reminders.get(0));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String title = app.getString(R.string.turnus_end_reminder_notification_title);
        Notification shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(notifications).getAllNotifications().stream()
                    .filter(notification -> title.equals(notification.extras.getString(Notification.EXTRA_TITLE)))
                    .findFirst().orElse(null);
        }

        assertNotNull(shown);
        assertEquals(app.getString(R.string.turnus_end_reminder_notification_message),
                shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("turnus_end_notification_intent_identifier", false));
    }
}
