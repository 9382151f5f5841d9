/*
 * Builds a reminder notification for a job whose extras carry a contract number and two ISO dates.
 * The job first checks whether the cached contract has no plausible meter reading dated in that
 * range, and only then builds a notification that opens the home screen. The notification's
 * wording depends on the contract type. A missing extra, an application context of the wrong type,
 * an absent contract, a check that finds readings, or an UNKNOWN type all yield null.
 */
package app.reminder

import android.app.Notification
import android.content.Context
import android.os.PersistableBundle
import app.base.BaseApplication
import app.di.StoreAccessors
import app.notification.NotificationData
import app.notification.NotificationDataBuilder
import app.notification.NotificationDispatcher
import app.notification.NotificationJob
import contract.info.ContractInfo
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.helpers.DateTimeHelper
import de.zalnolor.incontrol.helpers.createActivityPendingIntent
import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDate

class TurnusEndReminderNotifications(
        @JvmField val notificationSystem: NotificationDispatcher,
        @JvmField val localDateWrapper: DateTimeHelper) {

    /**
     * Rebuilds its notification from the persisted extras each time buildNotification is called,
     * and jobId is also handed on when the tap action is built.
     */
    class TurnusEndReminderBuilder(jobId: Int, extras: PersistableBundle) : NotificationJob(jobId, extras) {

        override fun buildNotification(context: Context): NotificationData? {

            // Stays null unless every check below passes, so each failed check simply falls
            // through to the return.
            var result : NotificationData? = null

            // All three extras must be present; a missing key leaves the result null instead of
            // throwing.
            val contractNumber = extras.getString("contract_number")
            if (contractNumber != null) {
                val rangeStartText = extras.getString("range_start")
                if (rangeStartText != null) {
                    val rangeEndText = extras.getString("range_end")
                    if (rangeEndText != null) {
                        // Both dates are parsed in the ISO format, for example 2020-03-01, and
                        // malformed text throws a DateTimeParseException out of this method.
                        val rangeStart = LocalDate.parse(rangeStartText)
                        val rangeEnd = LocalDate.parse(rangeEndText)

                        // An application context that is not a StoreAccessors yields
                        // null.
                        when (val app = context.applicationContext) {
                            is StoreAccessors -> {
                                val check: Boolean

                                // Blocks while the cached contract is looked up and mapped. check
                                // is true only when the contract is present and none of its
                                // plausible readings falls from rangeStart up to, but not
                                // including, rangeEnd.
                                check = (app.cacheStore.getContract(contractNumber).map(ContractOverlapChecker(app, contractNumber, rangeStart, rangeEnd)).blockingGet())
                                if (check) {
                                    // The home intent needs BaseApplication's appNavigator, so any
                                    // other StoreAccessors application yields null.
                                    when (app) {
                                        is BaseApplication -> {
                                            // Looks the contract up a second time, again blocking,
                                            // this time to read its type.
                                            val findContract = app.cacheStore.getContract(contractNumber).blockingGet() // Optional
                                            if (findContract.isPresent) {
                                                val contract = findContract.get()
                                                val contractInfo : ContractInfo = contract
                                                val navigator = app.appNavigator
                                                // Electricity and heat electricity share one set of
                                                // texts, gas has its own set, and UNKNOWN gets no
                                                // notification.
                                                result = when (contractInfo.contractType) {
                                                    ContractType.ELECTRICITY,ContractType.HEAT_ELECTRICITY -> {
                                                        // The home intent is marked with a boolean extra
                                                        // that identifies it as coming from this reminder.
                                                        val iI = navigator.buildHomeIntent(context)
                                                        iI.putExtra("turnus_end_notification_intent_identifier", true)
                                                        // Passes jobId along with the intent to build the
                                                        // action that runs when the notification is tapped.
                                                        val pI = createActivityPendingIntent(context, jobId, iI)
                                                        val notificationBuilder = NotificationDataBuilder()
                                                        // The id is the hash of a tag that includes the
                                                        // contract number, so contract 123 gives the hash of
                                                        // turnusNotification123 on every run.
                                                        val tag = "turnusNotification" + contractNumber
                                                        var notificationId = tag.hashCode()
                                                        notificationBuilder.setChannelId(context.getString(R.string.app_notification_channel_id))
                                                        notificationBuilder.setNotificationId(notificationId)
                                                        notificationBuilder.setSmallIconResId(R.drawable.ic_notification)
                                                        notificationBuilder.setLargeIconResId(R.mipmap.ic_launcher)
                                                        val title = context.getString(R.string.turnus_end_reminder_notification_title)
                                                        notificationBuilder.setTitle(title)
                                                        notificationBuilder.priority = Notification.PRIORITY_DEFAULT
                                                        val message = context.getString(R.string.turnus_end_reminder_notification_message)
                                                        notificationBuilder.setContent(message)
                                                        notificationBuilder.setContentIntent(pI)
                                                        notificationBuilder.autoCancel = true
                                                        // The big text comes from its own string resource,
                                                        // separate from the content line.
                                                        notificationBuilder.contentBigText = context.getString(R.string.turnus_end_reminder_notification_message_big_message)
                                                        // The built data becomes the value of this when
                                                        // branch and so becomes the method's result.
                                                        notificationBuilder.build()
                                                    }
                                                    // An unknown contract type gets no notification, so
                                                    // the result stays null.
                                                    ContractType.UNKNOWN -> null
                                                    // Gas follows the same steps as electricity, and
                                                    // only the content and big text resources differ.
                                                    ContractType.GAS -> {
                                                        val iI = navigator.buildHomeIntent(context)
                                                        iI.putExtra("turnus_end_notification_intent_identifier", true)
                                                        val pI = createActivityPendingIntent(context, jobId, iI)
                                                        val notificationBuilder = NotificationDataBuilder()
                                                        val tag = "turnusNotification" + contractNumber
                                                        var notificationId = tag.hashCode()
                                                        notificationBuilder.setChannelId(context.getString(R.string.app_notification_channel_id))
                                                        notificationBuilder.setNotificationId(notificationId)
                                                        notificationBuilder.setSmallIconResId(R.drawable.ic_notification)
                                                        notificationBuilder.setLargeIconResId(R.mipmap.ic_launcher)
                                                        val title = context.getString(R.string.turnus_end_reminder_notification_title)
                                                        notificationBuilder.setTitle(title)
                                                        notificationBuilder.priority = Notification.PRIORITY_DEFAULT
                                                        // Uses the gas-specific message resource in place of
                                                        // the electricity one.
                                                        val message = context.getString(R.string.turnus_end_reminder_notification_message_gas)
                                                        notificationBuilder.setContent(message)
                                                        notificationBuilder.setContentIntent(pI)
                                                        notificationBuilder.autoCancel = true
                                                        notificationBuilder.contentBigText = context.getString(R.string.turnus_end_reminder_notification_message_big_message_gas)
                                                        notificationBuilder.build()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Null here means that this run shows no notification.
            return result
        }
    }



}
