/*
 * Connects the stored notification jobs to the dispatcher that schedules or shows them. Every read
 * of schedule starts a new subscription that passes each emitted job and its time to the
 * dispatcher. getScheduleById shows one job's notification and then cancels its stored entry. Both
 * paths move work to the computation scheduler, swallow errors through the private handler
 * objects, and return a Disposable the caller can dispose.
 */
package app.notification.scheduling

import io.reactivex.disposables.Disposable
import android.content.Context
import app.notification.NotificationDispatcher
import app.notification.NotificationJob
import io.reactivex.functions.Consumer
import de.zalnolor.incontrol.helpers.SchedulerProvider

class NotificationScheduler(
    private val context: Context,
    private val notificationPublisher: NotificationDispatcher,
    private val notificationDataRepository: app.notification.schedule.NotificationScheduler,
    private val schedulerProvider: SchedulerProvider,
) : app.notification.NotificationScheduleSource {
    /**
     * Returns a subscription which schedules every notification emitted by the repository.
     */
    override val schedule: Disposable
        get() = notificationDataRepository
            .getAllScheduled()
            .observeOn(schedulerProvider.computationScheduler)
            .subscribe(
                { (scheduledAt, notificationJob) -> notificationPublisher.schedule(notificationJob, scheduledAt) },
                ScheduleErrorHandler
            )

    /**
     * Returns a subscription which shows the notification with the given id and then cancels it.
     */
    override fun getScheduleById(id: Int): Disposable {
        // Both doOnSuccess steps run in order on the computation scheduler, so the notification is
        // shown before the cancel starts.
        return notificationDataRepository
                .observe(id)
                .observeOn(schedulerProvider.computationScheduler)
            .doOnSuccess(Consumer<NotificationJob> {
                // buildNotification may return null; then nothing is shown, but the entry is still
                // cancelled below.
                it.buildNotification(context)?.let {
                    notificationPublisher.show(it)
                }
            }
        )
            .doOnSuccess {
                // The cancel runs on its own subscription, which is not returned, and
                // onErrorComplete hides a failed cancel.
                notificationDataRepository
                    .cancel(id)
                    .onErrorComplete()
                    .subscribe()
            }
            .subscribe(
                ScheduledDataHandler,
                ReschedulingErrorHandler)
    }

    /**
     * Passing an error consumer, even an empty one, keeps RxJava from sending the error to its
     * global error handler.
     */
    private object ScheduleErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors are ignored.
        }
    }

    private object ReschedulingErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors are ignored.
        }
    }

    private object ScheduledDataHandler : Consumer<NotificationJob> {
        override fun accept(data: NotificationJob) {
            // Nothing to do on success.
        }
    }
}
