package app.notification.schedule

import app.notification.NotificationJob
import org.threeten.bp.LocalDateTime
import xl.a_2
import xl.l_2
import xl.s_2
import kotlin.Pair

/**
 * Scheduled notifications are keyed by notificationId, and the same id is used to observe or
 * cancel them.
 */
interface NotificationScheduler {
    fun schedule(notificationId: Int, emergencyUnlockTime: LocalDateTime, notification: NotificationJob): a_2
    fun observe(notificationId: Int): s_2<NotificationJob>
    fun cancel(notificationId: Int): a_2
    fun getAllScheduled(): l_2<Pair<LocalDateTime, NotificationJob>>
}
