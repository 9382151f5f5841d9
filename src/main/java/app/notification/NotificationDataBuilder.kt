/*
 * A mutable builder that collects notification fields and produces a NotificationDataImpl. The
 * fluent setters return the same instance for chaining. build() enforces the required fields and
 * fills defaults for the rest. Because it is a data class, copy() gives a separate builder, but
 * the actions list is shared with the original.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import app.notification.scheduling.NotificationDataImpl

/**
 * Priority, big text and autoCancel are set as properties, the others through their setters.
 */
data class NotificationDataBuilder(
  private var channelId: String? = null,
  private var smallIconResId: Int? = null,
  private var largeIconResId: Int? = null,
  private var notificationId: Int? = null,
  private var title: String? = null,
  private var content: String? = null,
  var priority: Int = Notification.PRIORITY_DEFAULT,
  private var contentIntent: PendingIntent? = null,
  var contentBigText: String? = null,
  var autoCancel: Boolean = false,
  private var actions: List<NotificationAction> = emptyList()
) {

  fun setChannelId(channelId: String) = apply { this.channelId = channelId }
  fun setSmallIconResId(iconResId: Int) = apply { smallIconResId = iconResId }
  fun setLargeIconResId(iconResId: Int) = apply { largeIconResId = iconResId }
  fun setNotificationId(id: Int) = apply { notificationId = id }
  fun setTitle(title: String) = apply { this.title = title }
  fun setContent(content: String) = apply { this.content = content }
  /**
   * This accepts null, but build() rejects a null contentIntent, so passing null leaves the
   * builder unbuildable until a real intent is set.
   */
  fun setContentIntent(intent: PendingIntent?) = apply { contentIntent = intent }
  fun setActions(actions: List<NotificationAction>) = apply { this.actions = actions }

  /**
   * The required fields are checked in order, and the first missing one throws
   * IllegalStateException naming it. For example, a builder lacking both title and channelId fails
   * on channelId. Content falls back to an empty string, and priority, autoCancel and actions keep
   * their constructor defaults.
   */
  fun build(): NotificationData {
    val notificationId = checkNotNull(notificationId) { "notificationId should not be null" }
    val channelId = checkNotNull(channelId) { "channelId should not be null" }
    val smallIconResId = checkNotNull(smallIconResId) { "smallIconResId should not be null" }
    val largeIconResId = checkNotNull(largeIconResId) { "largeIconResId should not be null" }
    val title = checkNotNull(title) { "title should not be null" }
    val contentIntent = checkNotNull(contentIntent) { "contentIntent should not be null" }
    val content = content ?: ""

    // The arguments are positional, so any reordering here must match NotificationDataImpl's
    // constructor; this order differs from the property order in NotificationData.
    return NotificationDataImpl(
        channelId,
        smallIconResId,
        largeIconResId,
        title,
        content,
        priority,
        contentIntent,
        notificationId,
        contentBigText,
        autoCancel,
        actions
    )
  }
}
