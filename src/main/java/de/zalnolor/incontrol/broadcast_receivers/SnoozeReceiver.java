/*
 * Snoozes a notification by sending its broadcast again later. createSnoozePendingIntent packs the
 * original intent, the notification id and the timeout into an explicit broadcast back to this
 * receiver. When that broadcast fires, onReceive cancels a notification, copies the packed intent
 * and sets an exact wake-up alarm that broadcasts the copy after the timeout in hours.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import de.zalnolor.incontrol.helpers.PendingIntentsKt;

import app.notification.NotificationDispatcher;

import java.util.Calendar;

import app.cysario.TrackingService;

import app.time2.CredentialStore;

public class SnoozeReceiver extends BroadcastReceiver {
    public TrackingService snoozeAlarmScheduler;
    public NotificationDispatcher notificationCanceller;

    /**
     * The request code is the timeout and the action carries the notification id, so each
     * notification and timeout pair gets its own PendingIntent slot.
     */
    public static PendingIntent createSnoozePendingIntent(Context context, Intent intentToSnooze, int notificationId, int snoozeTimeout) {
        Intent snoozeIntent = new Intent(context, SnoozeReceiver.class);
        snoozeIntent.setPackage(context.getPackageName());
        snoozeIntent.setAction("snooze_" + notificationId);
        snoozeIntent.putExtra("snooze_intent", intentToSnooze);
        snoozeIntent.putExtra("notification_id", notificationId);
        snoozeIntent.putExtra("snooze_timeout", snoozeTimeout);
        return PendingIntentsKt.createBroadcastPendingIntent(context, snoozeTimeout, snoozeIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CredentialStore.inject(this, context);
        int DEFAULT_TIMEOUT = 24;
        Calendar calendar = Calendar.getInstance();
        // The timeout is in hours and falls back to 24 when the extra is missing. For example, a
        // timeout of 3 read at 10:00 gives 13:00, and Calendar.add carries over into the next day
        // when needed.
        calendar.add(Calendar.HOUR_OF_DAY,intent.getIntExtra("snooze_timeout",DEFAULT_TIMEOUT));

        // Cancels the id one below notification_id, e.g. 5 cancels 4, and a missing extra yields
        // Integer.MAX_VALUE - 1. This runs before the null check below, so it happens even when
        // nothing is rescheduled.
        notificationCanceller.cancel(intent.getIntExtra("notification_id",Integer.MAX_VALUE)-1);

        AlarmManager nextReminderAlarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // Read the intent to snooze from intent
        Intent snoozeIntent = intent.getParcelableExtra("snooze_intent");

        if(snoozeIntent == null)
            return;

        // The alarm sends this copy, with the notification id as request code. From API 23 on
        // setExactAndAllowWhileIdle is used so the alarm can fire in Doze; older versions fall
        // back to setExact.
        Intent newIntent = new Intent(snoozeIntent);
        // create new pending Intent for the snooze
        PendingIntent intendedPendingToSnooze = PendingIntentsKt.createBroadcastPendingIntent(context, intent.getIntExtra("notification_id",Integer.MAX_VALUE), newIntent);

        // schedule the snoozed intent again after the snooze time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            nextReminderAlarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),intendedPendingToSnooze);
        else
            nextReminderAlarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),intendedPendingToSnooze);
    }
}
