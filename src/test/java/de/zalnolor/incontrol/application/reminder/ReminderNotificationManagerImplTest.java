package de.zalnolor.incontrol.application.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.account.ContractActivator;
import app.meterreadings.counterrecords.ReminderCreator;
import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.data.DataInteractor;

import java.util.List;
import java.util.stream.Collectors;

import menu2.ShareLauncher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import testsupport.RunningApp;

/**
 * E2, receive a reminder notification, snooze it, or open reading entry: a monthly reminder set on the reading
 * screen arms an alarm; when it fires the receiver shows the reminder (tap: reading entry for the contract, also
 * while the other contract is active), arms the next one, and "in one hour" snoozes it: the notification goes and the alarm comes back an hour later.
 * With both contracts' reminders shown, the snooze takes off only its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationManagerImplTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static List<ScheduledAlarm> reminderAlarms(AlarmManager alarmManager) {
        return shadowOf(alarmManager).getScheduledAlarms().stream().filter(alarm -> alarm.operation != null
                && ReminderNotificationManagerImpl.class.getName().equals(
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    @Test
    public void reminderIsShownRearmedAndSnoozed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        // The reading screen's reminder switch: monthly, at the end of the month.
        new ReminderCreator().scheduleReminder(running.bound(UserSettingsRepository.class), 8,
                ReminderContract$FREQUENCY.MONTH, contractNumber);
        running.bound(ShareLauncher.class).shareText(app, contractNumber);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        assertEquals(1, reminderAlarms(alarmManager).size());

        // The user looks at the gas contract when the reminder comes.
        running.bound(ContractActivator.class).activateContract("400100200");
        shadowOf(alarmManager).fireAlarm(reminderAlarms(alarmManager).get(0));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getNotification(contractNumber.hashCode());
        assertEquals(app.getString(R.string.reminder_notification_title), shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AddMeterReadingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(contractNumber, tap.getStringExtra("contract_number"));
        Robolectric.buildActivity(AddMeterReadingActivity.class, tap).setup();
        assertEquals(contractNumber, running.bound(DataInteractor.class).getActiveContract().getContractNumber());
        assertEquals(app.getString(R.string.notification_action_one_hour), shown.actions[0].title.toString());
        assertEquals(1, reminderAlarms(alarmManager).size());

        long beforeSnooze = System.currentTimeMillis();
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(notifications).getNotification(contractNumber.hashCode()));
        List<ScheduledAlarm> snoozed = reminderAlarms(alarmManager).stream()
                .filter(alarm -> alarm.triggerAtTime - beforeSnooze >= 3_590_000L && alarm.triggerAtTime - beforeSnooze <= 3_610_000L)
                .collect(Collectors.toList());
        assertEquals(1, snoozed.size());
        assertEquals(contractNumber, shadowOf(snoozed.get(0).operation).getSavedIntent().getStringExtra("contract_number"));
    }

    @Test
    public void snoozingOneContractsReminderLeavesTheOtherContractsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        String electricity = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        for (String contract : new String[] {electricity, "400100200"}) {
            new ReminderCreator().scheduleReminder(running.bound(UserSettingsRepository.class), 8,
                    ReminderContract$FREQUENCY.MONTH, contract);
            running.bound(ShareLauncher.class).shareText(app, contract);
        }
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        for (ScheduledAlarm alarm : reminderAlarms(alarmManager)) {
            shadowOf(alarmManager).fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Both reminders are shown; "in one hour" on the electricity one takes that one off, not the gas one.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).getNotification(electricity.hashCode()).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(electricity.hashCode()));
        assertNotNull(shadowOf(notifications).getNotification("400100200".hashCode()));
    }
}
