/*
 * Shows a push notification once a pair of InvoicingState and SolroRaInfo arrives, such as the
 * pair InvoicingStateObserver.loadInvoicingState delivers. Type 0 uses the meter-reading upload
 * texts and offlineUploadAction, and any other type uses the validation texts and
 * meterReadingValidationAction. Within each branch the observer first checks whether invoicing
 * data is complete, then whether new readings move to the next turnus; otherwise a general success
 * message is shown. The three outcomes pass the action flags (false, false), (false, true) and
 * (true, true).
 */
package invoicing.feedback;

import androidx.core.util.Pair;

import app.solrora.SolroRaInfo;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.invoicing.InvoicingState;
import de.zalnolor.incontrol.broadcast_receivers.EventsBroadcastReceiver;

import io.reactivex.functions.Consumer;

public final class InvoicingNotificationHandler implements Consumer {
    public final int type;
    public final InvoicingStateObserver invoicingStateObserver;
    public final ApiEventListener apiEventListener;
    public final String title;

    public InvoicingNotificationHandler(InvoicingStateObserver invoicingStateObserver, ApiEventListener apiEventListener, String str, int i) {
        this.type = i;
        this.invoicingStateObserver = invoicingStateObserver;
        this.apiEventListener = apiEventListener;
        this.title = str;
    }

    public final void accept(Object obj) {
        // Any nonzero type takes the validation branch, not just 1.
        if (this.type != 0) {
            InvoicingStateObserver invoicingStateObserver = this.invoicingStateObserver;
            ApiEventListener apiEventListener = this.apiEventListener;
            String str = this.title;
            Pair<InvoicingState, SolroRaInfo> pair = (Pair) obj;
            // The completeness check wins over the turnus check: a pair whose SolroRaInfo reports
            // completion gets the completion message even if its state is
            // NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS.
            if (invoicingStateObserver.isInvoicingDataComplete(pair)) {
                // The listener must be an EventsBroadcastReceiver; any other ApiEventListener
                // throws ClassCastException here.
                EventsBroadcastReceiver eventsBroadcastReceiver = (EventsBroadcastReceiver) apiEventListener;
                eventsBroadcastReceiver.showResourceNotification(str, R.string.dialog_header_meter_reading_validation_success, R.string.push_notification_body_validated_meter_reading_completes_invoicing_data, eventsBroadcastReceiver.meterReadingValidationAction(false, false));
            } else if (pair.first == InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS) {
                EventsBroadcastReceiver eventsBroadcastReceiver2 = (EventsBroadcastReceiver) apiEventListener;
                eventsBroadcastReceiver2.showResourceNotification(str, R.string.dialog_header_meter_reading_validation_success, R.string.push_notification_body_validated_meter_reading_considered_in_next_turnus, eventsBroadcastReceiver2.meterReadingValidationAction(false, true));
            } else {
                EventsBroadcastReceiver eventsBroadcastReceiver3 = (EventsBroadcastReceiver) apiEventListener;
                eventsBroadcastReceiver3.showResourceNotification(str, R.string.dialog_header_meter_reading_validation_success, R.string.push_notification_body_meter_reading_validation_success, eventsBroadcastReceiver3.meterReadingValidationAction(true, true));
            }
        } else {
            InvoicingStateObserver invoicingStateObserver2 = this.invoicingStateObserver;
            ApiEventListener apiEventListener2 = this.apiEventListener;
            String str2 = this.title;
            Pair<InvoicingState, SolroRaInfo> pair2 = (Pair) obj;
            if (invoicingStateObserver2.isInvoicingDataComplete(pair2)) {
                EventsBroadcastReceiver eventsBroadcastReceiver4 = (EventsBroadcastReceiver) apiEventListener2;
                eventsBroadcastReceiver4.showResourceNotification(str2, R.string.push_notification_title_meter_reading_sync_success, R.string.push_notification_body_uploaded_meter_reading_completes_invoicing_data, eventsBroadcastReceiver4.offlineUploadAction(false, false));
            } else if (pair2.first == InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS) {
                EventsBroadcastReceiver eventsBroadcastReceiver5 = (EventsBroadcastReceiver) apiEventListener2;
                eventsBroadcastReceiver5.showResourceNotification(str2, R.string.push_notification_title_meter_reading_sync_success, R.string.push_notification_body_uploaded_meter_reading_considered_in_next_turnus, eventsBroadcastReceiver5.offlineUploadAction(false, true));
            } else {
                EventsBroadcastReceiver eventsBroadcastReceiver6 = (EventsBroadcastReceiver) apiEventListener2;
                eventsBroadcastReceiver6.showResourceNotification(str2, R.string.push_notification_title_meter_reading_sync_success, R.string.push_notification_body_offline_meter_reading_upload, eventsBroadcastReceiver6.offlineUploadAction(true, true));
            }
        }
    }
}
