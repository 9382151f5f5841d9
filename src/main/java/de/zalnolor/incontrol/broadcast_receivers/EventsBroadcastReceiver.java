/*
 * Turns app broadcasts about finished synchronisation into user notifications or follow-up work.
 * onReceive first injects its stores and rebuilds the InvoicingStateObserver from them, then
 * branches on the action. A meter-reading sync result either posts an error, hands one contract to
 * the observer together with an InvoicingNotificationHandler, or posts a summary notification. A
 * welcome-state result may cancel the sync worker and schedules a welcome notification when the
 * state changed. The context from the latest onReceive is kept in a field so that
 * showResourceNotification can still post after onReceive has returned, and every notification
 * goes through showNotification.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationManagerCompat;

import de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading;
import de.zalnolor.incontrol.helpers.PendingIntentsKt;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import androidx.core.app.NotificationCompat;

import app.contracts2.Contract;

import invoicing.feedback.InvoicingStateObserver;
import invoicing.feedback.ApiEventListener;
import invoicing.feedback.InvoicingNotificationHandler;

import app.time2.CredentialStore;

import app.invoicing.InvoicingPolicy;

import app.solrora.SolroRaService;

import app.repository.UserSettingsRepository;

import java.util.Iterator;

public class EventsBroadcastReceiver extends BroadcastReceiver implements ApiEventListener{
    /**
     * Replaced in every onReceive; the instance made in the constructor is built from store fields
     * that are still null, because injection has not run yet.
     */
    public InvoicingStateObserver eventHandler;
    /**
     * Context of the most recent broadcast; null until the first onReceive.
     */
    public Context context;

    public EventsBroadcastReceiver() {
        eventHandler = new InvoicingStateObserver(contractRepository,syncNotifier,meterReadingStore, plausibilityStore, preferenceHelper);
    }

    private static final String ACTION_OFFLINE_METERREADING_UPLOADED_TO_CONTRACT_LIST = "action.navigate_to_meter_readings_list_on_offline_meter_reading_upload";
    private static final String ACTION_OFFLINE_METERREADING_UPLOADED_TO_COST_SCREEN = "action.navigate_to_cost_screen_on_offline_meter_reading_upload";
    private static final String ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP = "ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP";
    private static final String ACTION_VALIDATION_RESULT_NOTIFICATION_TAP = "meterreading_check_plausible_state_changed";
    private static final String ACTION_VALIDATION_RESULT_TO_CONTRACT_LIST = "action.navigate_to_meter_readings_list_on_meter_reading_validation";
    private static final String ACTION_VALIDATION_RESULT_TO_COST_SCREEN = "action.navigate_to_cost_screen_on_meter_reading_validation";

    /**
     * These five fields are filled by CredentialStore.inject at the start of onReceive and are
     * passed to the observer in this order.
     */
    public DataInteractor contractRepository;

    public UserSettingsRepository syncNotifier;
    public InvoicingPolicy meterReadingStore;
    public SolroRaService plausibilityStore;
    public SchedulerProvider preferenceHelper;

    @Override
    public void onReceive(final Context context, Intent intent) {
        this.context = context;
        CredentialStore.inject(this, context);
        // The handler reads the injected stores, so it is built once they are set.
        eventHandler = new InvoicingStateObserver(contractRepository,syncNotifier,meterReadingStore, plausibilityStore, preferenceHelper);

        // Broadcasts without an action are ignored, and actions matching neither string resource
        // fall through without effect.
        if(intent.getAction()!= null) {
            if(intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
                // Sync has finished handle event
                ApiEvent event = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
                // Only a save-meter-reading event whose error is an ApiResponseSaveMeterReading
                // counts as a failure; any other non-null event produces no notification.
                if (event instanceof ApiEventSaveMeterReading
                        && event.getApiError() instanceof ApiResponseSaveMeterReading) {
                    String contractNumber = ((ApiEventSaveMeterReading) event).getContractNumber();
                    if (this.context != null) {
                        showNotification(this.context, "check_meterreading",
                                this.context.getString(R.string.push_notification_title_meter_reading_sync_error),
                                this.context.getString(R.string.push_notification_body_meter_reading_sync_error),
                                contractNumber);
                    }
                } else if (event == null) {
                    // Handle the first contract whose meter reading needs attention, otherwise report success
                    Iterator<Contract> iterator = eventHandler.dataInteractor.getPassivContracts().iterator();
                    // Declared outside the loop so that, when the loop ends through the opted-out
                    // check, it still holds that last contract's number for the notification
                    // below.
                    String contractNumber;
                    // Contracts are checked in order and at most one outcome is produced. An
                    // uploaded offline reading starts a check in mode 0. A contract whose plausible
                    // state change is not handled ends the scan, after a check in mode 1 if a
                    // sanity-check notice is due. The first contract whose unplausible reading was deleted gets
                    // that notice. If none of these applies, the success notification is shown. An
                    // empty contract list goes straight to success.
                    do {
                        // Reaching the end of the list without an earlier return means no contract
                        // matched. The success notice then carries no action and no contract
                        // number.
                        if (!iterator.hasNext()) {
                            if (this.context != null) {
                                showNotification(this.context, null,
                                        this.context.getString(R.string.push_notification_title_meter_reading_sync_success),
                                        this.context.getString(R.string.push_notification_body_meter_reading_sync_success),
                                        null);
                            }
                            return;
                        }
                        Contract contract = iterator.next();
                        contractNumber = contract.getContractNumber();
                        // Each blockingGet waits for its result on the thread running onReceive,
                        // and the checks run one after another per contract, so a long list means
                        // many waits in a row.
                        if (eventHandler.turnusRepository.isVerified(contractNumber).blockingGet()) {
                            eventHandler.loadInvoicingState(contract, new InvoicingNotificationHandler(eventHandler, this, contractNumber, 0));
                            return;
                        }
                        // When feature B is missing the scan stops here, whether or not a mode 1
                        // check was started, so later contracts are never looked at.
                        if (!eventHandler.turnusRepository.hasFeatureB(contractNumber).blockingGet()) {
                            if (eventHandler.turnusRepository.isFeatureEnabled(contractNumber).blockingGet()) {
                                eventHandler.loadInvoicingState(contract, new InvoicingNotificationHandler(eventHandler, this, contractNumber, 1));
                            }
                            return;
                        }
                    } while (!eventHandler.turnusRepository.isOptedOut(contractNumber).blockingGet());
                    if (this.context != null) {
                        showNotification(this.context, null, this.context.getString(R.string.dialog_unplausible_meter_reading_deleted_by_api_title),
                                this.context.getString(R.string.push_notification_body_unplausible_reading_deleted_in_api),
                                contractNumber);
                    }
                }
            } else if (intent.getAction().equals(context.getString(R.string.event_welcome_state_sync_finished))) {
                // If this extra is absent, nothing at all happens for this action.
                DalmeZoState dalmeZoState = (DalmeZoState) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data));
                if (dalmeZoState != null) {
                    // A successful sync cancels the unique welcome-state worker; the notification
                    // decision below runs regardless of the status.
                    if(dalmeZoState.getStatus() == DalmeZoStatusCode.STATUS_OK) {
                        SyncWelcomeStateWorker.Companion.cancelUniqueWork(context);
                    }

                    // Without a previous state in the intent the state counts as changed, so a
                    // result with no predecessor always schedules a notification.
                    boolean hasStateChanged = true;
                    // check if welcome state has changed
                    if (intent.hasExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev))) {
                        DalmeZoState prevDalmeZoState = (DalmeZoState) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev));
                        // A change needs the same order id plus a different process state or
                        // status. Same order id with a new status yields true, while a different
                        // order id yields false whatever else differs.
                        if(prevDalmeZoState.getOrderId().equals(dalmeZoState.getOrderId())
                                && (!prevDalmeZoState.getProcessState().equals(dalmeZoState.getProcessState())
                                || !prevDalmeZoState.getStatus().equals(dalmeZoState.getStatus()))) {
                            hasStateChanged = true;
                        } else {
                            hasStateChanged = false;
                        }
                    }
                    if(hasStateChanged)
                        WelcomeNotificationManager.scheduleNotification(context,dalmeZoState, 446);
                }
            }
        }

    }

    /**
     * The notification-tap flag takes priority over isReadingsList, so (true, true) gives the tap
     * action and (false, false) the cost-screen action; the empty starting value is always
     * overwritten.
     */
    public final String offlineUploadAction(boolean isFromNotificationTap, boolean isReadingsList) {
        String actionString = "";
        if(isFromNotificationTap) {
            actionString = ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP;
        } else if(isReadingsList) {
            actionString = ACTION_OFFLINE_METERREADING_UPLOADED_TO_CONTRACT_LIST;
        } else {
            actionString = ACTION_OFFLINE_METERREADING_UPLOADED_TO_COST_SCREEN;
        }
        return actionString;
    }

    /**
     * Uses the same priority rule as offlineUploadAction, but returns the validation-result
     * actions.
     */
    public final String meterReadingValidationAction(boolean isFromNotificationTap, boolean isReadingsList) {
        String actionString = "";
        if(isFromNotificationTap) {
            actionString = ACTION_VALIDATION_RESULT_NOTIFICATION_TAP;
        } else if(isReadingsList) {
            actionString = ACTION_VALIDATION_RESULT_TO_CONTRACT_LIST;
        } else {
            actionString = ACTION_VALIDATION_RESULT_TO_COST_SCREEN;
        }
        return actionString;
    }

    public final void showNotification(Context context, String action, String title, String text, String contractNumber) {
        Intent intent = new Intent(context, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if(action != null)
            intent.setAction(action);
        if(contractNumber != null)
            intent.putExtra("contract_number", contractNumber);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        PendingIntent contentIntent = PendingIntentsKt.createActivityPendingIntent(context, 0, intent);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, context.getString(R.string.app_notification_channel_id));

        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setAutoCancel(true);
        // Priority 1 equals NotificationCompat.PRIORITY_HIGH, which governs how the notification
        // is shown on versions before notification channels.
        notificationBuilder.setPriority(1);
        notificationBuilder.setContentText(text);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        // BigTextStyle shows the whole body when the notification is expanded, where
        // setContentText alone is cut to one line.
        textStyle.bigText(text);
        notificationBuilder.setStyle(textStyle);
        notificationBuilder.setContentIntent(contentIntent);
        // Because the id is fixed at 11, each notification from this class replaces the previous
        // one if it is still shown.
        notificationManager.notify(11, notificationBuilder.build());
    }

    /**
     * title and body_text are string resource ids. Nothing is posted if no onReceive has yet
     * stored a context.
     */
    public final void showResourceNotification(String contractNumber, int title, int body_text, String action) {
        if(context != null)
            showNotification(context, action, context.getString(title), context.getString(body_text), contractNumber);
    }
}
