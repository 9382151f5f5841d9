package de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di2.AppDependencies
import de.zalnolor.incontrol.R
import java.io.IOException
import java.util.Optional
import logging.Logger

/**
 * Runs some minutes after a reading was saved while its plausibility check was still pending
 * (unique work "SanitycheckChangedTask"). It reloads the readings of every contract from the app
 * API, marks the contracts whose pending reading has been found plausible since, and when it marked
 * one sends the sync-finished broadcast without an event, so EventsBroadcastReceiver tells the user
 * about the validation; while a reading is still being checked, the work is retried later instead.
 */
@Keep
class MeterReadingSanityCheckChangedWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val dependencies: AppDependencies
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        var checkPending = false
        var stateChanged = false
        val noticesToClear = mutableListOf<() -> Unit>()
        try {
            val contracts = dependencies.contractRepository.optionalContracts
                .blockingGet().orElse(emptyList())
            for (contract in contracts) {
                dependencies.helpSupporter.addBreadcrumb("API: Zählerstände laden")
                dependencies.dataInteractor.setActiveContract(contract)
                dependencies.dataInteractor.saveToFile(contract.isYelloContract, contract.contractNumber)
                // A contract whose force-saved reading was acknowledged (sanity-check notice on) has a
                // changed, not yet handled state once the app API, just asked above, holds that
                // reading (the newest) as plausible. While the API still checks it, the work runs again.
                val settings = dependencies.preferencesRepository
                if (settings.isFeatureEnabled(contract.contractNumber).blockingGet()) {
                    if (dependencies.dataInteractor.getDetailedReading(contract.contractNumber)?.isPlausible == true) {
                        noticesToClear.add { settings.setMarketingOptIn(contract.contractNumber, false).blockingAwait() }
                        stateChanged = true
                    } else {
                        checkPending = true
                    }
                }
            }
        } catch (e: IOException) {
            Logger.logError(e)
            return Result.retry()
        } catch (e: RuntimeException) {
            Logger.logError(e)
            return Result.retry()
        }
        // Nothing to tell while a check is still running: the broadcast would read as a finished sync.
        if (checkPending) {
            return Result.retry()
        }
        // Nothing changed (no notice asked for, or none found plausible): nothing to tell either.
        if (stateChanged) {
            try {
                noticesToClear.forEach { it() }
            } catch (e: RuntimeException) {
                Logger.logError(e)
                return Result.retry()
            }
            val syncFinished = Intent(appContext.getString(R.string.event_sync_finished))
            syncFinished.setPackage(appContext.applicationContext.packageName)
            appContext.sendOrderedBroadcast(syncFinished, null)
        }
        return Result.success()
    }
}
