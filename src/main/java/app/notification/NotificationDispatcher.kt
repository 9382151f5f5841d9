/*
 * Posts a notification immediately, schedules a job for a local date-time, cancels a notification
 * by id, and reports whether notifications are enabled.
 */
package app.notification

import org.threeten.bp.LocalDateTime

interface NotificationDispatcher {
  val isEnabled: Boolean
  fun show(data: NotificationData)
  fun schedule(job: NotificationJob, localDateTime: LocalDateTime)
  fun cancel(id: Int)
}
