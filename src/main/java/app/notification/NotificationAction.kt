/*
 * One notification button, made of an icon, a title and the PendingIntent it fires. It is
 * Parcelable so it can be stored in a Bundle.
 */
package app.notification

import android.app.PendingIntent
import android.os.Parcelable

interface NotificationAction : Parcelable {
  val iconResId: Int
  val intent: PendingIntent
  val title: String
}
