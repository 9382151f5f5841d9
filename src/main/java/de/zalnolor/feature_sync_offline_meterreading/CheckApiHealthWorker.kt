/*
 * Asks the health service whether the API is under maintenance. If it is, the worker cancels the
 * unique work under its tag and posts a notification whose tap opens the intent from
 * PendingIntentFactory. The companion functions ask WorkManager whether that unique work still has
 * a record left to run, and isApiAvailable reuses that answer. doWork returns success in every
 * case, so WorkManager never retries a failed health call.
 */
package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api2.ApiHealthService
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import de.zalnolor.incontrol.R
import app.login.actions.PendingIntentFactory
import logging.Logger

@Keep
class CheckApiHealthWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val apiClient: ApiHealthService,
    private val registrationSwitcherPendingIntendProvider: PendingIntentFactory
) : Worker(appContext, workerParameters) {

    companion object {

        private const val TASK_TAG: String = "CheckApiHealth"

        /**
         * get() blocks the calling thread until WorkManager answers. Returns true when WorkManager
         * holds no record under this unique name that is still to run (cancelled ones count as none).
         */
        fun isHealthCheckNotScheduled(context: Context): Boolean {
            val workerInfo = WorkManager.getInstance(context).getWorkInfosForUniqueWork(
                TASK_TAG
            ).get()
            // all on an empty list is true, so a name with no records at all also counts as not
            // scheduled. For example, one ENQUEUED record gives false, while one SUCCEEDED and one
            // CANCELLED record give true.
            return workerInfo.all { it.state.isFinished }
        }

        /**
         * The API counts as available while no health check waits for the end of a maintenance.
         */
        fun isApiAvailable(context: Context): Boolean = isHealthCheckNotScheduled(context)
    }

    override fun doWork(): Result {
        try {
            val infoApi = apiClient.apiHealthCheckInformation
            // A null answer and a false flag are treated alike, and the worker then does nothing.
            if (infoApi?.isUnderMaintenance == true) {
                // After this cancel, no record under TASK_TAG is left to run, so
                // isHealthCheckNotScheduled and isApiAvailable return true until the work is
                // enqueued again.
                WorkManager.getInstance(appContext).cancelUniqueWork(TASK_TAG)

                val notificationManager = NotificationManagerCompat.from(appContext)
                // The channel id comes from resources. On Android 8 and later, a channel with that
                // id must already exist for the notification to appear.
                val builder = NotificationCompat.Builder(
                    appContext,
                    appContext.getString(R.string.app_notification_channel_id)
                )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            appContext.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                    .setContentTitle(appContext.getString(R.string.notification_registration_enabled_title))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                    .setContentText(appContext.getString(R.string.notification_registration_enabled_body))
                    .setContentIntent(registrationSwitcherPendingIntendProvider.createPendingIntent(appContext))
                    .setStyle(NotificationCompat.BigTextStyle().bigText(appContext.getString(R.string.notification_registration_enabled_body)))
                    .setAutoCancel(true)
                val notification = builder.build()

                // The id is fixed, so a later notify from this worker replaces the shown
                // notification instead of adding a second one.
                notificationManager.notify(79, notification)
            }
        } catch (err: Throwable) {
            // Catching Throwable covers errors from the health call, the resources and the
            // notification alike. Each is only logged, and the run still ends with success.
            Logger.logWarning(err)
        }
        return Result.success()
    }

}
