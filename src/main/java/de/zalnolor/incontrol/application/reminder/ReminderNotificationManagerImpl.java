/*
 * Schedules and shows meter-reading reminder notifications per contract number, acting as the
 * broadcast receiver for its own alarms. shareText enables RestoreRemindersReceiver, reads the
 * stored next date for the contract and sets an alarm for it, and openUrl cancels that alarm. When
 * the alarm fires, onReceive checks the number against getPassivContracts and posts a notification
 * with one-hour and tomorrow snooze actions. It then moves the stored date forward by the
 * frequency until it is no longer in the past, writes it back and calls shareText again. Next date
 * and frequency are kept in reminderStore as strings.
 */
package de.zalnolor.incontrol.application.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.contracts2.Contract;
import app.contracts2.DeliveryAddress;

import app.util.DateTimeUtils;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.broadcast_receivers.RestoreRemindersReceiver;
import de.zalnolor.incontrol.broadcast_receivers.SnoozeReceiver;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.PendingIntentsKt;

import app.time2.CredentialStore;

import java.util.Optional;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import menu2.ShareLauncher;

import logging.Logger;

import app.repository2.MeterDataHolder;

import app.navigation3.AppNavigator;

import app.notification.NotificationDataBuilder;
import app.notification.NotificationDispatcher;

import app.notification.scheduling.NotificationAction;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.format.DateTimeParseException;

import app.factory.ReadingUtilsKt;

import args.NewMeterReadingArgs;

import app.time.TimeUtils;

import app.repository.UserSettingsRepository;

/**
 * Reminder Notification Manager implementation based on broadcast receiver
 * It does two things:
 * <ul>
 *     <li>Schedule the reminder notification based on the reminder configuration</li>
 *     <li>Displays the reminder notification</li>
 * </ul>
 */
public class ReminderNotificationManagerImpl extends BroadcastReceiver implements ShareLauncher {

    public MeterDataHolder reminderDispatcher;

    public NotificationDispatcher notificationPublisher;

    public AppNavigator settings;

    /**
     * Not assigned by either constructor; onReceive reads it only after CredentialStore.initialize
     * has run.
     */
    public DataInteractor contractRepository;

    //default constructor needed because it is invoked by Android itself
    public ReminderNotificationManagerImpl() {}

    /**
     * Wires the dispatcher, publisher, navigator and store; contractRepository is not among them.
     */
    public ReminderNotificationManagerImpl(
            MeterDataHolder reminderDispatcher,
            NotificationDispatcher notificationPublisher,
            AppNavigator settings,
            UserSettingsRepository reminderStore) {
        this.reminderDispatcher = reminderDispatcher;
        this.notificationPublisher = notificationPublisher;
        this.settings = settings;
        this.reminderStore = reminderStore;
    }

    public UserSettingsRepository reminderStore;


    private static String REMINDER = "de.zalnolor.incontrol.REMINDER";
    private final static String KEY_CONTRACT_NUMBER = "contract_number";


    /**
     * Builds the alarm's broadcast intent for one contract. The action, a data URI holding the
     * contract number and the request code contractNumber.hashCode() are the same on every call. A
     * PendingIntent built later therefore matches the one an alarm was set with, which lets
     * openUrl and the scheduler cancel it. Extras are not part of that match.
     */
    public static PendingIntent createPendingIntent(Context context, String contractNumber) {
        Intent intent = new Intent(context, ReminderNotificationManagerImpl.class);
        intent.setAction(REMINDER);

        Uri.Builder builder = new Uri.Builder();
        builder.path("scheduledReminderNotification")
                .appendQueryParameter("contractNumber", contractNumber);
        intent.setData(builder.build());

        // The number is stored both as an extra and in the URI; onReceive reads the extra first
        // and falls back to the query parameter.
        intent.putExtra(KEY_CONTRACT_NUMBER, contractNumber);

        return PendingIntentsKt.createBroadcastPendingIntent(context, contractNumber.hashCode(), intent);
    }


    @Override
    public void shareText(Context context, String contractNumber) {
        // Enable the receiver that restores the reminders
        ComponentName receiver = new ComponentName(context, RestoreRemindersReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Enabled on every call, before the date is checked, so the restore receiver is switched
        // on even when nothing gets scheduled.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);


        // Schedule reminder Notification
        Optional<String> nextDate = this.reminderStore.getOptionalLegacyContract(contractNumber).blockingGet();
        // An absent date leaves any existing alarm untouched, because nothing is cancelled on this
        // path.
        if (nextDate.isPresent()) {
            LocalDate nextReadingDate = null;
            // The stored date is tried in three forms, in this order: epoch millis, an ISO date-time with offset (as stored
            // after a notification) taken in the Berlin zone, then a plain ISO date. A value matching none of them
            // throws from the last parse.
            try {
                nextReadingDate = TimeUtils.fromEpochMillis(Long.parseLong(nextDate.get()))
                        .toLocalDate();
            } catch (NumberFormatException e) {
                try {
                    nextReadingDate = LocalDateTime
                            .ofInstant(OffsetDateTime.parse(nextDate.get()).toInstant(), DateTimeUtils.berlinZone())
                            .toLocalDate();
                } catch (DateTimeParseException e2) {
                    nextReadingDate = LocalDate.parse(nextDate.get());
                }
            }

            // Only the date part of the stored value is kept, and the time of day comes from
            // randomReadingTime, so a stored time is never used directly.
            LocalDateTime scheduleAt = ReadingUtilsKt.randomReadingTime(nextReadingDate);
            scheduleNotificationAroundLocalDateTime(context, contractNumber, scheduleAt);
        }
    }

    @Override
    public void openUrl(Context context, String contractNumber) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Throws NullPointerException right away if the alarm service is unavailable, instead of
        // failing inside cancel.
        Objects.requireNonNull(alarmManager);
        alarmManager.cancel(createPendingIntent(context, contractNumber));
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Called before any of the fields below are read.
        CredentialStore.initialize(this, context);
        String contractNumber = intent.getStringExtra(KEY_CONTRACT_NUMBER);
        // The extra takes precedence, and the URI query parameter is the fallback for intents that
        // arrive without it.
        if (contractNumber == null && intent.getData() != null) {
            contractNumber = intent.getData().getQueryParameter("contractNumber");
        }

        // With no number, the broadcast is logged and dropped: no notification is shown and
        // nothing is rescheduled.
        if (contractNumber == null) {
            Logger.logException(new NullPointerException("Cannot process notification as contract number is null"));
            return;
        }


        Collection<Contract> contracts = contractRepository.getPassivContracts();

        boolean isContractExist = false;

        for (Contract contract : contracts) {
            if (contract.getContractNumber().equals(contractNumber)) {
                isContractExist = true;
                break;
            }
        }

        // An unknown contract is also logged and dropped, and because rescheduling is skipped, no
        // further reminder is set for it from here.
        if (!isContractExist) {
            Logger.logException(new IllegalArgumentException("Cannot process notification as no contract with number '" + contractNumber + "' exists"));
            return;
        }

        Intent actionIntent = settings.buildDetailIntent(context, NewMeterReadingArgs.INSTANCE);
        actionIntent.putExtra(KEY_CONTRACT_NUMBER, contractNumber);
        //Brings an already running instance of the activity to the front instead of starting a new one
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // The hash serves as both the notification id and the content intent's request code, so
        // repeated reminders for one contract reuse the same id.
        int notificationId = contractNumber.hashCode();
        PendingIntent actionPendingIntent =
                PendingIntentsKt.createActivityPendingIntent(context, notificationId, actionIntent);

        // Both snooze intents wrap the received broadcast intent with the values 1 and 24,
        // matching the one-hour and tomorrow labels, and both use request code notificationId + 1.
        final PendingIntent in1hourIntent = SnoozeReceiver.createSnoozePendingIntent(context,
                intent, notificationId + 1, 1);
        final PendingIntent tomorrowIntent = SnoozeReceiver.createSnoozePendingIntent(context,
                intent, notificationId + 1, 24);

        String contractNumberInfo = null;
        // The big text fills the contract number and formatted street into the string resource. A
        // contract without a delivery address gets an empty street, and an unknown contract leaves
        // the big text null.
        Optional contract = (Optional) reminderDispatcher.repository.getContract(contractNumber).blockingGet();
        contractNumberInfo = contract.isPresent()
                ? String.format(context.getString(R.string.reminder_notification_message_big_message),
                        ((Contract) contract.get()).getContractNumber(),
                        ((Contract) contract.get()).getDeliveryAddress().isPresent()
                                ? ((Contract) contract.get()).getDeliveryAddress().get().getFormattedStreet()
                                : "")
                : null;


        NotificationDataBuilder builder = new NotificationDataBuilder();
        builder.setChannelId(context.getString(R.string.app_notification_channel_id));
        builder.setNotificationId(notificationId);
        builder.setSmallIconResId(R.drawable.ic_notification);
        builder.setLargeIconResId(R.mipmap.ic_launcher);
        builder.setTitle(context.getString(R.string.reminder_notification_title));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContent(context.getString(R.string.reminder_notification_message));
        builder.setContentIntent(actionPendingIntent);
        builder.setAutoCancel(true);
        builder.setActions(Arrays.asList(
                new NotificationAction(
                        R.drawable.icon_bell_inactive,
                        context.getString(R.string.notification_action_one_hour),
                        in1hourIntent),
                new NotificationAction(
                        R.drawable.icon_bell_inactive,
                        context.getString(R.string.notification_action_tomorrow),
                        tomorrowIntent)));
        builder.setContentBigText(contractNumberInfo);

        notificationPublisher.show(builder.build());

        // Rescheduling runs only after the notification has been posted, and only on this path.
        scheduleNotificationAfterCurrentNotification(context, contractNumber);

    }

    private void scheduleNotificationAroundLocalDateTime(Context context, String contractNumber, LocalDateTime notificationDate) {

        // The local date-time is pinned to the UTC offset in effect now, not the offset on the
        // target date.
        OffsetDateTime notificationTime = notificationDate.atOffset(OffsetTime.now().getOffset());
        long triggerMillis = notificationTime.toInstant().toEpochMilli();

        // The duration is used only for the log line, and it is negative if the target time has
        // already passed.
        Duration duration = Duration.between(OffsetDateTime.now(), notificationTime);
        Logger.log("--> REMINDER: Scheduling Notification at " + notificationTime + " in " + duration);


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Objects.requireNonNull(alarmManager);
        // Window length in milliseconds, so the system may batch the alarm
        long triggerFlexMillis = 250000L;
        PendingIntent alarmIntent = createPendingIntent(context, contractNumber);

        // Removes the previous alarm for this contract's intent, so only one stays pending.
        alarmManager.cancel(alarmIntent);

        // RTC_WAKEUP wakes the device, and delivery may fall anywhere from triggerMillis to 250000
        // ms (about four minutes) later.
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerMillis, triggerFlexMillis, alarmIntent);
    }

    /**
     * Moves the stored next date past now by the stored frequency, saves it and schedules again;
     * nothing happens when either value is missing.
     */
    private void scheduleNotificationAfterCurrentNotification(Context context, String contractNumber) {
        Optional<String> nextDate = reminderStore.getOptionalLegacyContract(contractNumber).blockingGet();
        Optional<String> frequency = this.reminderStore.getOptionalSecondaryEmail(contractNumber).blockingGet();
        Optional<LocalDateTime> nextReadingDate = nextDate.map(DateTimeUtils::parseDateTime);

        if (nextReadingDate.isPresent() && frequency.isPresent()) {

            // The stored frequency string must equal a constant name exactly, or valueOf throws
            // IllegalArgumentException.
            ReminderContract$FREQUENCY month = ReminderContract$FREQUENCY.valueOf(frequency.get());
            LocalDateTime newReminder = LocalDateTime.from(nextReadingDate.get());
            LocalDateTime currentDate = LocalDateTime.now();
            // Steps until the date is no longer before now. For example, a WEEK reminder dated 10
            // days ago moves to 3 days ago, then to 4 days ahead, and stops. A date already in the
            // future is kept as it is.
            while (newReminder.isBefore(currentDate)){
                if (month == ReminderContract$FREQUENCY.WEEK) {
                    newReminder = newReminder.plusWeeks(1);
                } else if (month == ReminderContract$FREQUENCY.TWO_WEEKS) {
                    newReminder = newReminder.plusWeeks(2);
                } else {
                    // Any frequency other than the two weekly ones steps by one month.
                    newReminder = newReminder.plusMonths(1);
                }
            }



            // Saved as an ISO date-time with the current offset, which is the second form that
            // shareText's parsing accepts.
            reminderStore.setLegacyValue(contractNumber, newReminder.atOffset(OffsetDateTime.now().getOffset()).toString()).subscribe();
            // shareText reads the date back from reminderStore instead of using newReminder, and
            // keeps only its date part.
            shareText(context, contractNumber);
        }
    }

}
