/*
 * Schedules and posts a reminder notification for a contract state. scheduleNotification sets an
 * exact alarm for the next day. That alarm's PendingIntent, from createNotificationIntent,
 * broadcasts back to this receiver with the state's title and body as extras. onReceive injects
 * navigator, builds a notification with those texts that opens the home screen, adds two snooze
 * actions and posts it under id 446.
 */
package de.zalnolor.incontrol.application.dalmezo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.broadcast_receivers.SnoozeReceiver;
import de.zalnolor.incontrol.helpers.PendingIntentsKt;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.time2.CredentialStore;

import java.util.Calendar;

import javax.inject.Inject;

import app.navigation3.AppNavigator;

public class WelcomeNotificationManager extends BroadcastReceiver {
    public static final int DEFAULT_VALUE = 0;

    @Inject
    public AppNavigator navigator;

    /**
     * The explicit class, the fixed action and the package keep the broadcast inside this app.
     * With a null state the extras are left out, and the posted notification then has no title or
     * text. delay is passed on as the second argument of createBroadcastPendingIntent.
     */
    public static PendingIntent createNotificationIntent(Context context, DalmeZoState dalmeZoState, int delay) {
        Intent notificationIntent = new Intent(context, WelcomeNotificationManager.class);
        notificationIntent.setAction("de.zalnolor.incontrol.WELCOME_STATE_NOTIFICATION");
        if(dalmeZoState != null) {
            notificationIntent.putExtra("notification_title", dalmeZoState.getNotificationTitle());
            notificationIntent.putExtra("notification_body", dalmeZoState.getNotificationBody());
        }
        notificationIntent.setPackage(context.getPackageName());

        return PendingIntentsKt.createBroadcastPendingIntent(context, delay, notificationIntent);
    }

    public static void scheduleNotification(Context context, DalmeZoState state, int delay) {
        // Seconds and milliseconds keep their current values, and a day is always added. Called at
        // 09:12:30 the alarm is set for 17:00:30 the next day; called at 20:00:10 it is set for
        // 17:00:10 the next day.
        Calendar calendar = Calendar.getInstance();
        // Tomorrow at 17:00
        calendar.set(Calendar.HOUR_OF_DAY, 17);
        calendar.set(Calendar.MINUTE, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        long futureTime = calendar.getTimeInMillis();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureTime, createNotificationIntent(context, state, delay));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection has to come first, because it is what sets navigator.
        CredentialStore.inject(this, context);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        Intent contentIntent = navigator.buildHomeIntent(context);
        // REORDER_TO_FRONT brings an existing home activity forward instead of stacking a new one.
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent homeIntent = PendingIntentsKt.createActivityPendingIntent(context, 0, contentIntent);

        // Both snooze intents carry the received intent and, as the reading reminder's do, the
        // notification's id + 1 (the snooze clears id - 1); the last argument is 1 for the
        // one-hour action and 24 for the tomorrow action.
        PendingIntent snoozeHourIntent = SnoozeReceiver.createSnoozePendingIntent(context, intent, 446 + 1, 1);
        PendingIntent snoozeDayIntent = SnoozeReceiver.createSnoozePendingIntent(context, intent, 446 + 1, 24);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_notification_channel_id));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        // Title and body come from the extras set in createNotificationIntent. The body is also
        // the BigTextStyle text, so a long body shows in full when the notification is expanded.
        notificationBuilder.setContentTitle(intent.getStringExtra("notification_title"));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentText(intent.getStringExtra("notification_body"));
        notificationBuilder.setContentIntent(homeIntent);
        // Auto-cancel removes the notification once its content is tapped.
        notificationBuilder.setAutoCancel(true);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(intent.getStringExtra("notification_body"));
        notificationBuilder.setStyle(style);
        notificationBuilder.addAction(R.drawable.icon_bell_inactive, context.getString(R.string.notification_action_one_hour), snoozeHourIntent);
        notificationBuilder.addAction(R.drawable.icon_bell_inactive, context.getString(R.string.notification_action_tomorrow), snoozeDayIntent);

        notificationManager.notify(446, notificationBuilder.build());
    }
}
