/*
 * Tests the billing-period-end reminders, which the data load sets as alarms on the app's
 * computation thread. Because of that thread, both helpers poll: each round sleeps 50 ms and
 * drains the main looper, for up to 100 rounds (about five seconds). reminderAlarms keeps only the
 * scheduled alarms whose PendingIntent targets NotificationAlarmReceiver and sorts them by trigger
 * time, so index 0 is the earliest. The first test fires that alarm and waits for the
 * notification. The second cancels every reminder, stores a row the restore can't rebuild, then
 * runs NotificationRestoreReceiver and expects the same targets to be scheduled again.
 */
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
import de.zalnolor.incontrol.app_notification_system.repository.NotificationSystemDatabase;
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
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        List<ScheduledAlarm> reminders = remindersOfTheDataLoad(alarmManager);
        // Two per contract; the first is the electricity contract's, 14 days before its period ends.
        assertEquals(4, reminders.size());
        // The trigger time is epoch milliseconds; turning it into a day in the system default zone
        // compares only the calendar day, so the alarm's time of day doesn't matter.
        assertEquals(LocalDate.of(2027, 5, 17), Instant.ofEpochMilli(reminders.get(0).triggerAtTime)
                .atZone(ZoneId.systemDefault()).toLocalDate());

        // fireAlarm sends the stored PendingIntent, so the receiver runs here; the loop below
        // waits for the notification rather than expecting it at once.
        shadowOf(alarmManager).fireAlarm(reminders.get(0));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String title = app.getString(R.string.turnus_end_reminder_notification_title);
        Notification shown = null;
        // Matching on the reminder's title picks it out of whatever else the notification manager
        // holds; after 100 rounds shown stays null and assertNotNull reports the timeout.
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
        // getSavedIntent reads the intent that the tap's PendingIntent wraps, without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The default is false, so a missing extra fails the check just as a false one does.
        assertTrue(tap.getBooleanExtra("turnus_end_notification_intent_identifier", false));
    }

    /** Logs in, loads the account's data and returns the reminder alarms that the load sets. */
    private static List<ScheduledAlarm> remindersOfTheDataLoad(AlarmManager alarmManager) throws InterruptedException {
        // The login comes first so that the data load runs for this account.
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // At least four alarms are needed: two for each of the account's contracts.
        return reminderAlarms(alarmManager, alarms -> alarms.size() >= 4);
    }

    /** The reminder alarms, waited for until they pass the check (they are set on the app's computation thread). */
    private static List<ScheduledAlarm> reminderAlarms(AlarmManager alarmManager,
            java.util.function.Predicate<List<ScheduledAlarm>> set) throws InterruptedException {
        // An empty start makes the loop run at least once for any check that an empty list fails.
        // After the last round the list is returned unchecked, so the caller's assertion reports a
        // timeout.
        List<ScheduledAlarm> reminders = List.of();
        for (int i = 0; i < 100 && !set.test(reminders); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Alarms without a PendingIntent are dropped before the shadow lookup, which needs
            // one.
            reminders = shadowOf(alarmManager).getScheduledAlarms().stream()
                    .filter(alarm -> alarm.operation != null && NotificationAlarmReceiver.class.getName().equals(
                            shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                    .sorted(Comparator.comparingLong(alarm -> alarm.triggerAtTime)).collect(Collectors.toList());
        }
        return reminders;
    }

    @Test
    public void restartReschedulesTheRemindersPastAStoredRowThatCantBeRebuilt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        List<ScheduledAlarm> reminders = remindersOfTheDataLoad(alarmManager);
        for (ScheduledAlarm alarm : reminders) {
            // Cancelling by the same PendingIntent removes each reminder, so any reminder found
            // later was set again by the restore.
            alarmManager.cancel(alarm.operation);
        }
        // A row stored by an earlier version whose job class is gone; it is read before the reminders.
        NotificationSystemDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO scheduled_notifications (id, scheduleTime, notification, notificationDataProviderName)"
                        + " VALUES (?, ?, ?, ?)", new Object[] {-1, "2027-05-01T09:00", "{}", "gone.OldReminder"});

        // onReceive is called directly with a boot intent; no broadcast goes through the system.
        new NotificationRestoreReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // The restored alarms are new objects, so they are matched by the data URI of their
        // intents. containsAll lets extra alarms pass.
        List<String> cancelled = targets(reminders);
        // The wait's check and the assertion are the same test, so a restore that never
        // reschedules fails here after the polling runs out.
        assertTrue(targets(reminderAlarms(alarmManager, alarms -> targets(alarms).containsAll(cancelled)))
                .containsAll(cancelled));
    }

    private static List<String> targets(List<ScheduledAlarm> alarms) {
        return alarms.stream().map(alarm -> shadowOf(alarm.operation).getSavedIntent().getDataString())
                .collect(Collectors.toList());
    }
}
