/*
 * One scheduled notification: id, trigger time, bundled payload and provider name, exposed to Java
 * as plain fields.
 */
package app.notification.schedule

import android.os.PersistableBundle
import org.threeten.bp.LocalDateTime

data class ScheduledNotificationEntity(
        @JvmField val id: Int,
        @JvmField val scheduleTime: LocalDateTime,
        @JvmField val notification: PersistableBundle,
        @JvmField val notificationDataProviderName: String
        )
