package app.notification.scheduling

import android.os.PersistableBundle
import app.errors.UnexpectedErrorHandler
import app.notification.NotificationJob
import app.notification.schedule.NotificationScheduler
import app.notification.schedule.ScheduledNotificationEntity
import de.zalnolor.incontrol.app_notification_system.repository.NotificationSystemDatabase
import de.zalnolor.incontrol.helpers.SchedulerProvider
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.Pair
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import xl.l_2
import io.reactivex.Single

class NotificationRepository(
    val database: NotificationSystemDatabase,
    val schedulerProvider: SchedulerProvider
) : NotificationScheduler {

    override fun getAllScheduled(): l_2<Pair<LocalDateTime, NotificationJob>> {
        return l_2.create<Pair<LocalDateTime, NotificationJob>> { source ->
            val emitter = source as ObservableCreate.CreateEmitter<Pair<LocalDateTime, NotificationJob>>
            if (emitter.isDisposed) return@create
            try {
                val all = database.notificationDao().findAll()
                all.forEach {
                    // return@forEach only skips this row, so the loop still walks every remaining
                    // row but emits nothing.
                    if (emitter.isDisposed) return@forEach
                    // Jobs are rebuilt by reflection from the stored class name. That class needs
                    // a public (Int, PersistableBundle) constructor. Any failure on one row sends
                    // the exception to the emitter, and later rows are not emitted.
                    val providerClass = Class.forName(it.notificationDataProviderName)
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val notificationDataProvider = providerClass
                        .getConstructor(Int::class.java, PersistableBundle::class.java)
                        .newInstance(it.id, it.notification) as NotificationJob
                    val pair = Pair(
                        it.scheduleTime,
                        notificationDataProvider
                    )
                    // Checked again because the reflective construction above may outlast a
                    // disposal.
                    if (!emitter.isDisposed) emitter.observer.onNext(pair)
                }
                if (!emitter.isDisposed) {
                    try {
                        emitter.observer.onComplete()
                    } finally {
                        DisposableHelper.a(emitter)
                    }
                }
            } catch (e: Exception) {
                emitter.a(e)
            }
        }.subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun cancel(id: Int): Completable {
        return CompletableCreate { source ->
            val emitter = source as CompletableCreate.Emitter
            if (!emitter.isDisposed) {
                try {
                    val notification = database.notificationDao().findById(id)
                    database.notificationDao().delete(notification)
                    emitter.a()
                } catch (e: Exception) {
                    emitter.c(e)
                }
            }
        }.t(schedulerProvider.ioScheduler)
    }

    override fun schedule(
        id: Int,
        scheduleTime: LocalDateTime,
        notificationJob: NotificationJob
    ): Completable {

        // Built before the Completable is created, so the extras and class name are captured when
        // schedule() is called, not on subscribe.
        val entity = ScheduledNotificationEntity(
            id,
            scheduleTime,
            notificationJob.extras,
            notificationJob.javaClass.name
        )
        return CompletableCreate { source ->
            val emitter = source as CompletableCreate.Emitter
            if (!emitter.isDisposed) {
                try {
                    database.notificationDao().insert(entity)
                    emitter.a()
                } catch (e: Exception) {
                    emitter.c(e)
                }
            }
        }.t(schedulerProvider.ioScheduler)
    }

    override fun observe(id: Int): Single<NotificationJob> {
        return SingleCreate<NotificationJob> { source ->
            val emitter = source as SingleCreate.Emitter<NotificationJob>
            if (!emitter.isDisposed) {
                try {
                    val entity = database.notificationDao().findById(id)
                    val providerClass = Class.forName(entity.notificationDataProviderName)
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val notificationDataProvider = providerClass
                        .getConstructor(Int::class.java, PersistableBundle::class.java)
                        .newInstance(id, entity.notification) as NotificationJob
                    if (!emitter.isDisposed)
                        emitter.c(notificationDataProvider)
                } catch (e: Exception) {
                    // When the emitter does not take the error, it is reported here instead.
                    if (!emitter.e(e))
                        UnexpectedErrorHandler.report(e)
                }
            }
        }.z(schedulerProvider.ioScheduler)
    }
}
