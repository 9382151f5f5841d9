/*
 * Drives the invoice progress screen. On construction it sets the fragment's title and message for
 * the requested action and starts a reload or a period extension through the view. It then waits
 * for a sync-finished broadcast, which it stores before posting an InvoiceProgressRunnable to the
 * progress bar. That runnable reads the stored syncEvent, action, host and view back from this
 * object to show the outcome.
 */
package app.invoice.flow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.contract.ContractDetails;
import app.contract.rx.UserDataSource;
import app.cysario.TrackingService;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceProgressFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;

public class InvoiceProgressReceiver extends BroadcastReceiver implements InvoiceProgressPresenter {
    public InvoiceProgressReceiver(InvoiceView view, InvoiceProgressView targetTagged, UserDataSource source, String action, String customerId, TrackingService trackingService) {
        this.view = view;
        this.host = targetTagged;
        // A null action becomes empty, so the equals checks below match neither branch instead of
        // throwing.
        if (action == null) {
            action = "";
        }

        this.action = action;
        this.pricing = trackingService;
        view.onSkip();
        if (action.equals("action_reload_new_billing_period")) {
            ((SyviVoInvoiceProgressFragment) this.host).errorTitleView.setText(R.string.data_reload_new_billing_period_title);
            ((SyviVoInvoiceProgressFragment) this.host).errorMessageView.setText(R.string.data_reload_new_billing_period_message);
            view.onStepShown(CommonContract.WizardStep.RELOAD_AFTER_CREATE_PERIOD);
            view.reloadBillingData();
        } else if (action.equals("action_extend_billing_period")) {
            ((SyviVoInvoiceProgressFragment) this.host).errorTitleView.setText(R.string.data_reload_extending_billing_period_title);
            ((SyviVoInvoiceProgressFragment) this.host).errorMessageView.setText(R.string.data_reload_extending_billing_period_message);
            view.extendBillingPeriod(customerId);
            view.onStepShown(CommonContract.WizardStep.EXTEND_PERIOD);
        }

        // This runs after either branch. When a tariff summary exists but is not opted in, it
        // replaces the message set above; a null summary leaves the message as it is.
        ContractDetails tariffSummary1 = source.getTariffSummary();
        if (tariffSummary1 != null && !tariffSummary1.isOptedIn()) {
            ((SyviVoInvoiceProgressFragment) this.host).errorMessageView.setText(R.string.data_reload_extending_billing_period_incomplete_data_message);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and other broadcasts are ignored, so syncEvent stays unset until the
        // sync-finished action arrives.
        if (intent != null && context.getString(R.string.event_sync_finished).equals(intent.getAction())) {
            // The posted runnable reads this value later and treats any non-null event as an error
            // to show and track.
            this.syncEvent = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
            ((SyviVoInvoiceProgressFragment) this.host).progressBar.post(new InvoiceProgressRunnable((SyviVoInvoiceProgressFragment) this.host, 0));
        }

    }

    public final InvoiceProgressView host;
    public final String action;
    public final InvoiceView view;
    public ApiEvent<?, ?> syncEvent;
    public TrackingService pricing;
}
