/*
 * A schedulable notification with an id and persistable extras. buildNotification may return null,
 * and callers must handle that case.
 */
package app.notification

import android.content.Context
import android.os.PersistableBundle

abstract class NotificationJob(val jobId: Int, val extras: PersistableBundle) {
  abstract fun buildNotification(context: Context): NotificationData?
}
