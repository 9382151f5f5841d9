/*
 * Contract for scheduling a NotificationJob under an integer id at a LocalDateTime, reading it
 * back, cancelling it, and streaming every scheduled job with its time.
 */
package app.notification.schedule

import app.notification.NotificationJob
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

interface NotificationScheduler {
    fun schedule(notificationId: Int, emergencyUnlockTime: LocalDateTime, notification: NotificationJob): Completable
    fun observe(notificationId: Int): Single<NotificationJob>
    fun cancel(notificationId: Int): Completable
    fun getAllScheduled(): Observable<Pair<LocalDateTime, NotificationJob>>
}
