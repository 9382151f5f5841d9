package app.notification.schedule

import android.os.PersistableBundle
import org.threeten.bp.LocalDateTime

/**
 * Holds the notification as a PersistableBundle along with its schedule time and provider name.
 */
data class ScheduledNotificationEntity(
        val id: Int,
        val scheduleTime: LocalDateTime,
        val notification: PersistableBundle,
        val notificationDataProviderName: String
        )
