/*
 * Stand-in for com.helpshift.notifications.NotificationChannelsManager of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Puts notifications on the SDK's notification channels. */
public class NotificationChannelsManager {
    public enum NotificationChannelType { CAMPAIGN }

    private final Context context;

    public NotificationChannelsManager(Context context) {
        this.context = context;
    }

    /** The notification, rebuilt on the channel of this type. */
    public Notification a(Notification notification, NotificationChannelType type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return notification;
        }
        String channelId = "helpshift_" + type.name().toLowerCase();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, type.name(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return Notification.Builder.recoverBuilder(context, notification).setChannelId(channelId).build();
    }
}
