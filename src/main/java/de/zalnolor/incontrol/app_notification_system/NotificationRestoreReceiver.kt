/*
 * After boot, or when apps on external storage become available, subscribes again to the
 * notification schedule. The subscription is kept in one group that all receiver instances share.
 */
package de.zalnolor.incontrol.app_notification_system

import app.disposal.DisposableGroup
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import injection.Injector
import app.notification.NotificationScheduleSource

class NotificationRestoreReceiver : BroadcastReceiver() {

    //region member variables
    lateinit var notificationInteractor: NotificationScheduleSource
    //endregion

    override fun onReceive(context: Context?, intent: Intent) {
        Injector.inject(this, context)
        // Any other action, or a null action, is ignored.
        if (intent.action != null) {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED || intent.action == Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE) {
                // clear() runs before add() receives the current schedule.
                notificationRestorer.clear()
                notificationRestorer.add(notificationInteractor.schedule)
            }
        }
    }

    private companion object {

        /**
         * It lives in the companion object, so it outlives each short-lived receiver instance.
         */
        val notificationRestorer = DisposableGroup()
    }
}
