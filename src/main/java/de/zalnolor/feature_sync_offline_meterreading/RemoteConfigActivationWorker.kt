/*
 * Fetches Firebase Remote Config and activates the new values once the fetch succeeds. doWork only
 * starts the fetch and returns success at once, so the result says nothing about the fetch or the
 * activation. Both listeners run later, through the Task callbacks.
 */
package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@Keep
class RemoteConfigActivationWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters

) : Worker(appContext, workerParameters) {

    companion object {

        private const val TASK_TAG: String = "RemoteConfigActivatorJob"
    }

    class FetchCompleteListener(private val config: FirebaseRemoteConfig) :
        OnCompleteListener<Void?> {

        private class ActivationCompleteListener : OnCompleteListener<Boolean> {

            companion object {

                /**
                 * One shared instance is enough because the listener holds no state.
                 */
                val instance: OnCompleteListener<Boolean> = ActivationCompleteListener()
            }

            override fun onComplete(task: Task<Boolean>) {
                // Nothing to do once activation completes
            }
        }

        override fun onComplete(task: Task<Void?>) {
            // After a failed fetch nothing is activated, so the values that were already active
            // stay in use.
            if (!task.isSuccessful) return

            // Config has been fetch, we can now activate it
            config.activate().addOnCompleteListener(
                ActivationCompleteListener.instance
            )
        }
    }

    override fun doWork(): Result {
        val config = FirebaseRemoteConfig.getInstance()
        // TimeUnit.HOURS.toSeconds(2) gives 7200. Fetched values younger than 7200 seconds are
        // served from the cache without a network request.
        config.fetch(TimeUnit.HOURS.toSeconds(2)).addOnCompleteListener(
            FetchCompleteListener(config)
        )
        return Result.success()
    }
}
