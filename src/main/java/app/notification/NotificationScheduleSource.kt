/*
 * Exposes schedule loading, either for all entries or for one id, as Disposables.
 */
package app.notification

import io.reactivex.disposables.Disposable

interface NotificationScheduleSource {
  val schedule: Disposable

  fun getScheduleById(id: Int): Disposable
}
