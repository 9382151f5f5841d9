/*
 * Runs a full data sync as a started Android service and reports the outcome with an ordered
 * broadcast limited to this app's package. Each start reads the contracts, syncs all data for them
 * and records the last login time. Any failure becomes an ApiEvent, and the database and API cache
 * may be wiped first. A new start disposes the previous subscription. Every terminal path ends in
 * sendSyncFinishedBroadcast, which stops the service.
 */
package de.zalnolor.incontrol.data

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.api2.ApiService
import app.util.DateTimeUtils.nullIfEmpty
import app.time2.CredentialStore
import app.logging.Logger
import app.repository.UserSettingsRepository
import app.storage.AppUpdateChecker
import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.helpers.SchedulerProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.threeten.bp.Instant

/** Loads all data from the API and broadcasts the result once the sync has finished. */
class LoadAllDataService : Service() {

    @field:Inject
    lateinit var preferencesRepository: UserSettingsRepository

    @field:Inject
    lateinit var dataInteractor: DataInteractor

    @field:Inject
    lateinit var helpSupporter: HelpSupport

    @field:Inject
    lateinit var databaseAccessor: AppUpdateChecker

    @field:Inject
    lateinit var schedulerProvider: SchedulerProvider

    @field:Inject
    lateinit var inControlRepository: ApiService
    /**
     * Created in onCreate and cleared both on destroy and at each start, so at most one sync
     * subscription is live.
     */
    lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate() {
        CredentialStore.initialize(this)
        compositeDisposable = CompositeDisposable()
        super.onCreate()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each flag defaults to true when the extra is missing or the intent is null.
        val clearOnError = intent?.getBooleanExtra("clearOnError", true) ?: true
        val disableApiCaching = intent?.getBooleanExtra("disableApiCaching", true) ?: true
        val forceUpdate = intent?.getBooleanExtra("forceUpdate", true) ?: true

        helpSupporter.addBreadcrumb("API: Alle Daten laden")

        // Turned back off in sendSyncFinishedBroadcast once the sync has reported.
        inControlRepository.setLoggingEnabled(disableApiCaching)

        // Disposes a sync still running from an earlier start, and that sync then sends no
        // broadcast.
        compositeDisposable.clear()

        val disposable = dataInteractor.getContracts()
            .flatMapMaybe { optionalContracts ->
                val contractList = nullIfEmpty(optionalContracts)
                // A Completable turned into a Maybe emits no value, so a successful sync ends in
                // the completion callback, which broadcasts a null event.
                dataInteractor.syncAllData(contractList?.size ?: 0, forceUpdate)
                    .toMaybe<ApiEvent<ApiResponse, ApiResponse>>()
            }
            .doOnEvent { _, throwable ->
                if (throwable == null) {
                    // doOnEvent sees a null throwable on completion, so success stores the current
                    // instant and any failure clears the last login. Both block the IO thread
                    // until the write is done.
                    preferencesRepository.setLastLogin(Instant.now()).blockingAwait()
                } else {
                    preferencesRepository.setLastLogin(null).blockingAwait()
                }
            }
            .onErrorResumeNext { throwable: Throwable ->
                var clear = clearOnError
                val event = ApiEvent<ApiResponse, ApiResponse>()
                // An ApiErrorException with a null apiError never clears. Any code other than 601
                // clears only when clearOnError is true.
                if (throwable is ApiErrorException) {
                    event.apiError = throwable.apiError
                    // API code 601 keeps the stored data even when clearing on error is requested
                    clear = throwable.apiError != null && throwable.apiError?.apiCode != "601" && clearOnError
                } else {
                    // Other throwables keep the clearOnError flag exactly as passed in the intent.
                    Logger.logError(throwable)
                    event.setThrowable(throwable)
                }

                // The database and then the API cache are cleared before the error event is
                // emitted. A failure while clearing goes to the error callback below, which
                // broadcasts it as the finished event.
                if (clear) {
                    databaseAccessor.clear()
                        .andThen(inControlRepository.clearCache())
                        .andThen(Single.just(event).toMaybe())
                } else {
                    Maybe.just(event)
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe(
                { event -> sendSyncFinishedBroadcast(event) },
                { throwable ->
                    Logger.logError(throwable)
                    // Errors from clearing, or anything else that reaches here, are wrapped into a
                    // fresh event so listeners still get a finished broadcast.
                    sendSyncFinishedBroadcast(ApiEvent<ApiResponse, ApiResponse>().apply { setThrowable(throwable) })
                },
                { sendSyncFinishedBroadcast(null) }
            )
        compositeDisposable.add(disposable)

        // The system does not recreate the service after killing it, so an interrupted sync is not
        // retried automatically.
        return Service.START_NOT_STICKY
    }

    fun sendSyncFinishedBroadcast(event: ApiEvent<ApiResponse, ApiResponse>?) {
        inControlRepository.setLoggingEnabled(false)
        // The action and the extra key come from string resources; a null event is sent when the
        // sync succeeded.
        val intent = Intent(getString(R.string.event_sync_finished))
            .putExtra(getString(R.string.event_sync_finished_data), event)
            .setPackage(application.packageName)
        sendOrderedBroadcast(intent, null)
        // stopSelf without a start id stops the service whichever start led to this broadcast.
        stopSelf()
    }

    /**
     * Returning null makes the service start-only, so it cannot be bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val BASE_ID = 0
    }


}
