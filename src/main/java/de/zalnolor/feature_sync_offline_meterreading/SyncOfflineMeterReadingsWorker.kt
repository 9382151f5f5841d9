/*
 * Uploads meter readings that were stored offline in the SYNC state, one at a time, and marks each
 * as SUCCESS or ERROR in OfflineMeterReadingRepository. After that it reloads billing period and
 * meter data for the passive contracts. Every call in doWork blocks the worker thread. A failed
 * upload is kept in lastError, and the end of a run is announced through an ordered broadcast.
 * Network failures end with Result.retry, while API errors end with Result.success after the
 * broadcast. The nested single-instance classes are the steps of the Rx chain in
 * hasYelloMultiContracts.
 */
package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.contracts2.Contract
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading
import de.zalnolor.incontrol.helpers.Activatable
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository_contract.user_data.BillingPeriod
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.IOException
import java.net.UnknownHostException
import java.util.Optional
import java.util.concurrent.TimeUnit
import logging.Logger
import app.meterreading5.OfflineMeterReadingRepository
import org.threeten.bp.Instant
import app.repository.BillingRepository
import app.repository.ContractRepository
import app.repository.MeterReadingRepository
import app.repository.UserSettingsRepository
import de.HelpSupport
import app.sync.RetryDefaults
import app.sync.StatusListener

@Keep
class SyncOfflineMeterReadingsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val meterReadingsRepository: MeterReadingRepository,
    private val preferencesRepository: UserSettingsRepository,
    private val tracker: StatusListener,
    private val dataInteractor: DataInteractor,
    private val countingIdlingResource: Activatable,
    private val contractRepository: ContractRepository,
    private val billingRepository: BillingRepository,
    private val helpSupporter: HelpSupport,
    private var offlineMeterReadingRepository: OfflineMeterReadingRepository
) : Worker(appContext, workerParameters) {

    companion object {

        private const val TASK_TAG: String = "SaveMeterReading"

        /**
         * REPLACE cancels any pending or running request under the same name and enqueues this
         * one, so repeated calls leave a single sync. The sync starts no earlier than one second
         * after being enqueued, and only while a network is connected. Retries back off from 15
         * units of RetryDefaults.retryTimeUnit.
         */
        fun enqueue(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val task = OneTimeWorkRequest.Builder(SyncOfflineMeterReadingsWorker::class.java)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    RetryDefaults.retryPolicy,
                    15,
                    RetryDefaults.retryTimeUnit
                )
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TASK_TAG, ExistingWorkPolicy.REPLACE, task)
        }
    }

    /**
     * Holds the event for the most recent failed upload in this run. The ApiErrorException paths
     * of doWork send it with the finished broadcast.
     */
    private var lastError: ApiEventSaveMeterReading? = null

    private fun handleSuccess(
        sync: OfflineMeterReading,
        isYello: Boolean,
        code: String?
    ) {
        // Only this code marks the reading as SUCCESS and saves it. Any other code, null included,
        // leaves the reading in SYNC, so the next run sends it again.
        if (code == "1011") {
            tracker.onSaveOfflineSuccess(isYello, "")
            sync.state = OfflineMeterReading.State.SUCCESS
            offlineMeterReadingRepository.saveReading(sync).blockingAwait()
        }
    }

    /**
     * Counts the contracts whose isYelloContract is true and answers whether there is more than
     * one. For example, three contracts with two flagged give 2 and so true, one flagged gives
     * false, and an empty Optional gives 0 and so false.
     */
    private fun hasYelloMultiContracts(): Boolean {
        return contractRepository.optionalContracts
            .map(ListOptionalMapper.instance)
            .flatMapObservable(
                IterableFlattener.instance
            )
            .filter(ContractYelloFilter.instance)
            .count()
            .map(
                MultiContractPredicate.instance
            ).blockingGet()
    }

    @Throws(IOException::class, ApiErrorException::class)
    private fun reloadMeterReadingsAndCurrentBillingPeriod() {
        // A null answer is treated as no contracts, and the method then sends no broadcast.
        val contracts: Collection<Contract?> = dataInteractor.getPassivContracts() ?: emptyList()
        var updatedList = false
        for (contract in contracts) {
            if (contract != null) {
                val optional: Optional<BillingPeriod> =
                    billingRepository.getOptionalBillingPeriod(contract.contractNumber).blockingGet()
                // Contracts without a billing period are not reloaded.
                if (optional.isPresent) {
                    helpSupporter.addBreadcrumb("API: Aktuelle Rechnungsdaten laden")
                    dataInteractor.setActiveContract(contract)
                    helpSupporter.addBreadcrumb("API: Zählerstände laden")
                    dataInteractor.saveToFile(
                        contract.isYelloContract,
                        contract.contractNumber
                    )
                    preferencesRepository.setLastLogin(Instant.now()).blockingAwait()
                    updatedList = true
                }
                // This runs for every non-null contract whose isYelloContract is false, whether or
                // not its data was reloaded.
                if (!contract.isYelloContract) {
                    dataInteractor.clear()
                }
            }
        }
        // The broadcast goes out only if at least one contract was reloaded, and it carries no
        // error data.
        if (updatedList) {
            sendSyncFinishedEvent(null)
        }
    }

    private fun sendSyncFinishedEvent(lastEvent: ApiEventSaveMeterReading?) {
        val postSyncAction =
            Intent(appContext.getString(R.string.event_sync_finished))
        // The error extra is attached only when an event is given, so receivers must handle its
        // absence.
        lastEvent?.let {
            postSyncAction.putExtra(
                appContext.getString(R.string.event_sync_finished_data),
                lastEvent
            )
        }
        // Setting the package limits delivery to receivers inside this app.
        postSyncAction.setPackage(appContext.applicationContext.packageName)
        appContext.sendOrderedBroadcast(postSyncAction, null)
    }

    override fun doWork(): Result {
        // Deactivated for the whole run. The finally block turns it back on for every return and
        // exception path.
        countingIdlingResource.deactivate()
        // An empty Optional becomes an empty list, and the run then goes straight to the reload.
        val meterReadings: List<OfflineMeterReading> =
            offlineMeterReadingRepository.getOfflineMeterReadings().blockingGet().orElse(ArrayList())
        try {
            for (offlineMeterReading in meterReadings) {
                // Readings in SUCCESS or ERROR are skipped, so a reading is uploaded again only
                // while it is still in SYNC.
                if (offlineMeterReading.state == OfflineMeterReading.State.SYNC) {
                    val optionalContract =
                        contractRepository.getContract(offlineMeterReading.contractAccountNumber)
                            .blockingGet()
                    val contract: Contract? =
                        if (optionalContract.isPresent) optionalContract.get() else null
                    // If the contract is not found, null is passed on and the reading counts as
                    // not isYelloCustomer.
                    val isYelloContract = contract?.isYelloCustomer ?: false
                    helpSupporter.addBreadcrumb("API: Zählerstand speichern")
                    // hasYelloMultiContracts runs its own blocking query again for each reading.
                    meterReadingsRepository.saveMeterReading(
                        isYelloContract,
                        contract,
                        hasYelloMultiContracts(),
                        offlineMeterReading.readingDateTime.toLocalDate(),
                        offlineMeterReading.isForceSave,
                        "",
                        false,
                        offlineMeterReading.counterRecords
                    ).doOnSuccess { response ->
                        handleSuccess(offlineMeterReading, isYelloContract, response.getApiCode())
                    }.doOnError {
                        // An unknown host skips the error bookkeeping, so the reading keeps its
                        // SYNC state for a later attempt.
                        if (it is UnknownHostException) {
                            throw IOException("No Internet")
                        } else {
                            val event = ApiEventSaveMeterReading(
                                offlineMeterReading.htValue,
                                offlineMeterReading.ntValue,
                                offlineMeterReading.readingDateTimeString,
                                offlineMeterReading.meterNumber,
                                offlineMeterReading.contractNumber,
                                offlineMeterReading.meterType,
                                offlineMeterReading.obisHt,
                                offlineMeterReading.obisNt,
                                offlineMeterReading.isForceSave
                            )
                            lastError = event
                            // An API error that carries a save response takes its message from the
                            // event. Any other failure uses the exception message.
                            val statusMessage = if (it is ApiErrorException && it.apiError != null) {
                                event.apiError = it.apiError as ApiResponseSaveMeterReading
                                (it.apiError as ApiResponseSaveMeterReading).apiCode
                                event.getStatusMessage(appContext)
                            } else {
                                it.message
                            }

                            tracker.onSaveOfflineError(isYelloContract, it.message)
                            // A null message is stored as an empty string.
                            offlineMeterReading.errorDescription = statusMessage ?: ""
                            offlineMeterReading.state = OfflineMeterReading.State.ERROR
                            // Once this handler finishes, blockingGet rethrows the error and the
                            // loop ends, so the remaining readings wait for the next run.
                            offlineMeterReadingRepository.saveReading(offlineMeterReading)
                                .blockingAwait()
                        }
                    }.blockingGet()
                }
            }
            // Reached only when no upload has failed.
            reloadMeterReadingsAndCurrentBillingPeriod()
        } catch (e: ApiErrorException) {
            // An ApiErrorException thrown directly, as the reload may do, ends the run as success
            // after the broadcast with lastError.
            Logger.logError(e)
            sendSyncFinishedEvent(lastError)
            return Result.success()
        } catch (e: IOException) {
            Logger.logError(e)
            return Result.retry()
        } catch (e: RuntimeException) {
            Logger.logError(e)
            // A failure that arrives wrapped, with an ApiErrorException as its cause, is handled
            // like an API error. Any other runtime failure asks WorkManager to retry.
            if (e.cause is ApiErrorException) {
                sendSyncFinishedEvent(lastError)
                return Result.success()
            }
            return Result.retry()
        } finally {
            countingIdlingResource.activate()
        }
        return Result.success()
    }

    class ListOptionalMapper private constructor() : Function<Optional<List<Contract>>, List<Contract>> {

        companion object {

            val instance: Function<Optional<List<Contract>>, List<Contract>> = ListOptionalMapper()
        }

        override fun apply(t: Optional<List<Contract>>): List<Contract> {
            // An empty Optional becomes an empty list, which later counts as zero contracts.
            return t.orElse(ArrayList())
        }
    }

    class IterableFlattener private constructor() : Function<Iterable<Contract>, Observable<Contract>> {

        companion object {

            val instance: Function<Iterable<Contract>, Observable<Contract>> = IterableFlattener()
        }

        override fun apply(iterable: Iterable<Contract>): Observable<Contract> {
            // Emits each contract of the list as a separate item so that they can be filtered and
            // counted.
            return Observable.fromIterable(iterable)
        }
    }

    class ContractYelloFilter private constructor() : Predicate<Contract> {

        companion object {

            val instance: Predicate<Contract> = ContractYelloFilter()
        }

        override fun test(contract: Contract): Boolean {
            // Only contracts with isYelloContract true go on to be counted.
            return contract.isYelloContract
        }
    }

    class MultiContractPredicate private constructor() : Function<Long, Boolean> {

        companion object {

            val instance: Function<Long, Boolean> = MultiContractPredicate()
        }

        override fun apply(count: Long): Boolean {
            // For example, a count of 2 gives true, while a count of 1 or 0 gives false.
            return count > 1
        }
    }
}
