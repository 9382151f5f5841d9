/*
 * Stores scheduled notification jobs in the notification database and rebuilds them. Each
 * operation is wrapped as an RxJava source that does its database work on the I/O scheduler when
 * subscribed. A job is saved as its id, trigger time, extras bundle and runtime class name.
 * Reading reverses this by loading the class by name and calling its (Int, PersistableBundle)
 * constructor with the id and bundle. getAllScheduled passes over rows whose class can't be loaded
 * or built, while observe fails for them.
 */
package app.notification.scheduling

import android.os.PersistableBundle
import io.reactivex.plugins.RxJavaPlugins
import app.notification.NotificationJob
import app.notification.schedule.NotificationScheduler
import app.notification.schedule.ScheduledNotificationEntity
import de.zalnolor.incontrol.app_notification_system.repository.NotificationSystemDatabase
import de.zalnolor.incontrol.helpers.SchedulerProvider
import kotlin.Pair
import org.threeten.bp.LocalDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class NotificationRepository(
    val database: NotificationSystemDatabase,
    val schedulerProvider: SchedulerProvider
) : NotificationScheduler {

    override fun getAllScheduled(): Observable<Pair<LocalDateTime, NotificationJob>> {
        // Disposal is checked before starting, per row and before each emission, so the work stops
        // early after unsubscribe.
        return Observable.create<Pair<LocalDateTime, NotificationJob>> { emitter ->
            if (emitter.isDisposed) return@create
            try {
                val all = database.notificationDao().findAll()
                all.forEach {
                    // return@forEach acts as continue, skipping only this row.
                    if (emitter.isDisposed) return@forEach
                    // Jobs are rebuilt by reflection from the stored class name. That class needs
                    // a public (Int, PersistableBundle) constructor. A row that can't be rebuilt
                    // is skipped, and later rows are still emitted.
                    val notificationDataProvider = try {
                        @Suppress("CAST_NEVER_SUCCEEDS")
                        Class.forName(it.notificationDataProviderName)
                            .getConstructor(Int::class.java, PersistableBundle::class.java)
                            .newInstance(it.id, it.notification) as NotificationJob
                    } catch (e: ReflectiveOperationException) {
                        return@forEach
                    }
                    val pair = Pair(
                        it.scheduleTime,
                        notificationDataProvider
                    )
                    if (!emitter.isDisposed) emitter.onNext(pair)
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Also covers a failing findAll; rows emitted before the failure stay delivered.
                emitter.onError(e)
            }
        }.subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun cancel(id: Int): Completable {
        return Completable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    val notification = database.notificationDao().findById(id)
                    // The row found by id is the object passed to delete; any failure in either
                    // call fails the Completable.
                    database.notificationDao().delete(notification)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun schedule(
        id: Int,
        scheduleTime: LocalDateTime,
        notificationJob: NotificationJob
    ): Completable {

        // Built when schedule is called rather than on subscription, so extras and class name are
        // captured now even if the Completable runs later or never.
        val entity = ScheduledNotificationEntity(
            id,
            scheduleTime,
            notificationJob.extras,
            notificationJob.javaClass.name
        )
        return Completable.create { emitter ->
            if (!emitter.isDisposed) {
                try {
                    database.notificationDao().insert(entity)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun observe(id: Int): Single<NotificationJob> {
        return Single.create<NotificationJob> { emitter ->
            if (!emitter.isDisposed) {
                try {
                    val entity = database.notificationDao().findById(id)
                    // Any exception below, including a missing class or a failed cast, fails the
                    // Single.
                    val providerClass = Class.forName(entity.notificationDataProviderName)
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val notificationDataProvider = providerClass
                        .getConstructor(Int::class.java, PersistableBundle::class.java)
                        .newInstance(id, entity.notification) as NotificationJob
                    if (!emitter.isDisposed)
                        emitter.onSuccess(notificationDataProvider)
                } catch (e: Exception) {
                    // tryOnError returns false when the Single is already disposed; the error then
                    // goes to the global RxJavaPlugins handler instead of being dropped.
                    if (!emitter.tryOnError(e))
                        RxJavaPlugins.onError(e)
                }
            }
        }.subscribeOn(schedulerProvider.ioScheduler)
    }
}
