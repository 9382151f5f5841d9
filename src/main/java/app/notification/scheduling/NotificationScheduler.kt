package app.notification.scheduling

import app.disposal.b_2
import android.content.Context
import app.notification.NotificationDispatcher
import app.notification.NotificationJob
import app.functions.f_2
import de.zalnolor.incontrol.helpers.SchedulerProvider
import km.c_2

/**
 * schedule is a getter, so every read starts a new subscription and schedules each notification
 * again.
 */
class NotificationScheduler(
    private val context: Context,
    private val notificationPublisher: NotificationDispatcher,
    private val notificationDataRepository: app.notification.schedule.NotificationScheduler,
    private val schedulerProvider: SchedulerProvider,
) : app.notification.NotificationScheduleSource {
    /**
     * Returns a subscription which schedules every notification emitted by the repository.
     */
    override val schedule: b_2
        get() = notificationDataRepository
            .allScheduled
            .observeOn(schedulerProvider.computationScheduler)
            .subscribe(
                { (scheduledAt, notificationJob) -> notificationPublisher.schedule(notificationJob, scheduledAt) },
                ScheduleErrorHandler
            )

    /**
     * Returns a subscription which shows the notification with the given id and then cancels it.
     */
    override fun getScheduleById(id: Int): b_2 {
        return c_2(
            notificationDataRepository
                .observe(id)
                .s(schedulerProvider.computationScheduler),
            f_2<NotificationJob> {
                // A job that builds no notification shows nothing and raises no error.
                it.buildNotification(context)?.let {
                    notificationPublisher.show(it)
                }
            }
        )
            .j {
                notificationDataRepository
                    .cancel(id)
                    .n()
                    .p()
            }
            .x(
                ScheduledDataHandler,
                ReschedulingErrorHandler)
    }

    private object ScheduleErrorHandler : f_2<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors are ignored.
        }
    }

    private object ReschedulingErrorHandler : f_2<Throwable> {
        override fun accept(throwable: Throwable) {
            // Errors are ignored.
        }
    }

    private object ScheduledDataHandler : f_2<NotificationJob> {
        override fun accept(data: NotificationJob) {
            // Nothing to do on success.
        }
    }
}
