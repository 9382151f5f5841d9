/*
 * On an alarm broadcast, injects dependencies and then looks up a notification schedule. The
 * lookup uses the numeric id in the "db" query parameter of the intent URI, and runs only when
 * that parameter is non-empty.
 */
package de.zalnolor.incontrol.app_notification_system

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import injection.Injector
import app.notification.NotificationScheduleSource

/**
 * Receiver for notification alarms
 */
class NotificationAlarmReceiver : BroadcastReceiver() {
    lateinit var notificationInteractor: NotificationScheduleSource

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs before anything uses the lateinit notificationInteractor.
        Injector.inject(this, context)
        intent.data?.let { uri ->
            val scheduleId = uri.getQueryParameter("db")
                .orEmpty()
            if (scheduleId.isNotEmpty()) {
                notificationInteractor.getScheduleById(id = scheduleId.toInt())
            }
        }
    }
}
