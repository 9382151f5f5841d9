/*
 * Posts, cancels and schedules local notifications through the platform notification and alarm
 * services. Scheduled jobs are first stored through the NotificationScheduler repository. schedule
 * enables the restore receiver, turns the trigger time into epoch milliseconds and cancels any
 * alarm already held for the job. It then stores the job, and only after that store completes does
 * AlarmScheduleTask register the new alarm on the computation scheduler. Both steps build their
 * PendingIntent from createNotificationIntent with the same request code, so the later step
 * targets the alarm the earlier one cancelled.
 */
package app.notification.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.reactivex.functions.Action
import app.logging.Logger
import app.notification.NotificationDispatcher
import app.notification.NotificationData
import app.notification.NotificationJob
import app.notification.schedule.NotificationScheduler
import de.zalnolor.incontrol.app_notification_system.NotificationAlarmReceiver
import de.zalnolor.incontrol.app_notification_system.NotificationRestoreReceiver
import de.zalnolor.incontrol.helpers.SchedulerProvider
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class NotificationDispatcherImpl(
    val context: Context,
    val repository: NotificationScheduler,
    val schedulerProvider: SchedulerProvider
) : NotificationDispatcher {

    /**
     * Reads the app-wide system setting anew on each access; nothing is cached.
     */
    override val isEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun cancel(notificationId: Int) {
        // A null tag matches notifications posted by show, which notifies without a tag.
        NotificationManagerCompat.from(context).cancel(null, notificationId)
    }

    override fun show(notificationData: NotificationData) {
        val notificationBuilder = NotificationCompat.Builder(context, notificationData.channelId)
        notificationBuilder.setSmallIcon(notificationData.smallIconResId)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, notificationData.largeIconResId))
        notificationBuilder.setContentTitle(notificationData.title)
        notificationBuilder.setPriority(notificationData.priority)
        notificationBuilder.setContentText(notificationData.contentText)
        notificationBuilder.setContentIntent(notificationData.contentIntent)
        notificationBuilder.setAutoCancel(notificationData.isAutoCancel)
        // Actions appear in list order.
        for (action in notificationData.actions) {
            notificationBuilder.addAction(action.iconResId, action.title, action.intent)
        }
        // Expanded text is set only when contentBigText is non-null; otherwise contentText is all
        // that shows.
        notificationData.contentBigText?.let { bigText ->
            val ext = NotificationCompat.BigTextStyle()
            ext.bigText(bigText)
            notificationBuilder.setStyle(ext)
        }
        // Notifying with an id that is already showing replaces that notification.
        NotificationManagerCompat.from(context).notify(notificationData.notificationId, notificationBuilder.build())
    }

    override fun schedule(
        notificationDataProvider: NotificationJob,
        triggerAt: LocalDateTime
    ) {
        // The receiver is enabled on each call with DONT_KILL_APP so the running process is kept,
        // even when no AlarmManager is found below.
        val receiver = ComponentName(context, NotificationRestoreReceiver::class.java)
        val pm: PackageManager = context.packageManager
        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // Without an AlarmManager the job is neither stored nor alarmed.
        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        // The offset in effect at triggerAt in the system zone is applied to triggerAt.
        val zone = ZoneId.systemDefault()
        // A local time inside a daylight-saving gap is moved later by the gap's length; in an
        // overlap the earlier offset is used.
        val time = triggerAt.atZone(zone).toOffsetDateTime()
        val triggerAtMillis = time.toInstant().toEpochMilli()
        if (am != null) {
            val alarmIntent = createNotificationIntent(context, notificationDataProvider)
            // AlarmScheduleTask derives the same code from the same string. Two job ids whose
            // strings share a hash still get separate PendingIntents, because the intent data
            // carries the id.
            val requestCode = "scheduled_${notificationDataProvider.jobId}".hashCode()
            // FLAG_NO_CREATE returns an existing match or null and never creates one, so cancel
            // only runs when an alarm for this job is already pending.
            val scheduledIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                alarmIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_NO_CREATE
                }
            )

            scheduledIntent?.let {
                am.cancel(it)
            }
            // A failed insert is turned into completion by onErrorComplete, so doOnComplete is
            // skipped, no alarm is set and no error reaches the caller; the subscription is not
            // kept.
            repository.schedule(notificationDataProvider.jobId, triggerAt, notificationDataProvider)
                .observeOn((schedulerProvider.computationScheduler))
                .doOnComplete(AlarmScheduleTask(am, this, notificationDataProvider, triggerAt, time, triggerAtMillis))
                .onErrorComplete()
                .subscribe()
        }

    }

    /**
     * Runs as the doOnComplete action once the job is stored, and borrows the dispatcher for its
     * context and intent factory.
     */
    class AlarmScheduleTask(
        val alarmManager: AlarmManager,
        val scheduler: NotificationDispatcherImpl,
        val job: NotificationJob,
        @Suppress("UNUSED_PARAMETER")
        triggerAt: LocalDateTime,
        val time: OffsetDateTime,
        val triggerAtMillis: Long
    ) : Action {
        override fun run() {
            // The duration is only logged, and it is negative when time has already passed.
            val duration = Duration.between(OffsetDateTime.now(), time)
            Logger.log("--> REMINDER: Scheduling Notification at $time in $duration")

            val alarmIntent = scheduler.createNotificationIntent(scheduler.context, job)
            val requestCode = "scheduled_${job.jobId}".hashCode()
            // FLAG_CANCEL_CURRENT discards any matching PendingIntent and creates a new one;
            // FLAG_IMMUTABLE is added from API 23.
            val scheduledIntent: PendingIntent = PendingIntent.getBroadcast(
                scheduler.context,
                requestCode,
                alarmIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )
            // Type 0 is RTC_WAKEUP, wall-clock time that wakes the device. Delivery may come
            // anywhere from triggerAtMillis to 250,000 ms later, and a past time fires soon.
            alarmManager.setWindow(0, triggerAtMillis, 250 * 1000L /* 250 seconds */, scheduledIntent)
        }
    }

    /**
     * Targets the receiver explicitly and limits the intent to this package. Job id 42 gives data
     * "scheduledNotification?db=42", and because data takes part in intent matching, each job id
     * yields its own PendingIntent.
     */
    fun createNotificationIntent(context: Context, notificationDataProvider: NotificationJob): Intent {
        val intent = Intent(context, NotificationAlarmReceiver::class.java)
        val uri = Uri.Builder().path("scheduledNotification")
            .appendQueryParameter("db", notificationDataProvider.jobId.toString()).build()
        intent.data = uri
        intent.setPackage(context.packageName)
        return intent
    }
}
