package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.repository.DalmeZoRepository
import app.repository2.ReadingSubmitter
import de.zalnolor.incontrol.R
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Reloads the supplier switch (welcome) state of every known contract from the backend and
 * broadcasts each new state together with the one known before, so the receiver can tell the
 * user about a change.
 */
@Keep
class SyncWelcomeStateWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val welcomeStateProvider: ReadingSubmitter,
    private val welcomeRepository: DalmeZoRepository
) : Worker(appContext, workerParameters) {

    companion object {

        private const val TASK_TAG: String = "SyncWelcomeState"

        /**
         * Polls the switch states once a day while a network is connected, under the name that
         * cancelUniqueWork stops once a state is OK or no state is left; REPLACE keeps one schedule.
         */
        fun enqueueUniqueWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = PeriodicWorkRequest.Builder(SyncWelcomeStateWorker::class.java, 1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(TASK_TAG, ExistingPeriodicWorkPolicy.REPLACE, request)
        }

        fun cancelUniqueWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TASK_TAG)
        }
    }

    override fun doWork(): Result {
        try {
            for (knownState in welcomeStateProvider.dalmeZoStates) {
                // The state last seen, which the fetch below stores in its place, so a change is told once.
                val previousState = welcomeRepository.getDalmeZoStateFor(knownState.contractNumber, false).blockingGet()
                val state = welcomeRepository.getDalmeZoStateFor(knownState.contractNumber, true).blockingGet()
                val syncFinished = Intent(appContext.getString(R.string.event_welcome_state_sync_finished))
                syncFinished.putExtra(appContext.getString(R.string.event_welcome_state_sync_finished_data), state)
                syncFinished.putExtra(appContext.getString(R.string.event_welcome_state_sync_finished_data_prev), previousState)
                syncFinished.setPackage(appContext.applicationContext.packageName)
                // Ordered, as the app's other sync events: an open screen's abort receiver stops it
                // after the screen's own receivers, before the one that notifies.
                appContext.sendOrderedBroadcast(syncFinished, null)
            }
        } catch (e: RuntimeException) {
            Logger.logError(e)
            return Result.retry()
        }
        return Result.success()
    }
}
