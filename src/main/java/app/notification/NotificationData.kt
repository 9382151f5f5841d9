/*
 * Everything needed to post one notification: icons, channel, texts, tap intent, priority, id,
 * auto-cancel flag and action buttons. Only contentBigText is nullable.
 */
package app.notification

import android.app.PendingIntent
import android.os.Parcelable

interface NotificationData : Parcelable {
  val smallIconResId: Int
  val largeIconResId: Int
  val channelId: String
  val title: String
  val contentText: String
  val contentBigText: String?
  val contentIntent: PendingIntent
  val priority: Int
  val notificationId: Int
  val isAutoCancel: Boolean
  val actions: List<NotificationAction>
}
