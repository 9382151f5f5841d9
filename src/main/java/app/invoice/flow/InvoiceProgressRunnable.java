/*
 * Runnable posted onto the progress fragment's progress bar so that it updates the screen on the
 * UI thread. With action 0 it fills the bar to 100. It then uses the state stored by the
 * InvoiceProgressReceiver presenter to either show and track the reload error, or show the success
 * pictogram for the requested billing-period action. Any other action only animates the bar to 99.
 */
package app.invoice.flow;

import android.view.View;
import android.view.animation.AnimationUtils;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceProgressFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;

import java.util.Objects;

public final class InvoiceProgressRunnable implements Runnable {
    public final SyviVoInvoiceProgressFragment fragment;
    /**
     * Selects the branch in run: 0 completes the progress, and any other value stops just short of
     * it.
     */
    public final int action;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.progressBar.setProgressAnimated(100, true);
                // The fragment's presenter must be an InvoiceProgressReceiver, because its stored
                // fields decide what is shown.
                InvoiceProgressReceiver receiver = (InvoiceProgressReceiver) this.fragment.presenter;
                ApiEvent<?, ?> syncEvent = receiver.syncEvent;
                // A non-null sync event marks an error: the error is shown, the view is told the
                // invoice is ready, and the event is passed to tracking.
                if (syncEvent != null) {
                    ((SyviVoInvoiceProgressFragment) receiver.host).showReloadError(syncEvent);
                    receiver.view.showInvoiceReady();
                    ApiErrorTrackingKt.trackApiEventError(receiver.pricing, receiver.syncEvent);
                } else {
                    String receiverAction = receiver.action;
                    // The receiver's constructor turns a null action into an empty string, so this
                    // check does not fail. An empty or unknown action matches neither branch,
                    // which leaves the loading pictogram visible and the retry button unchanged.
                    Objects.requireNonNull(receiverAction);
                    // Both success branches swap the loading pictogram for an animated one and
                    // enable the retry button. Only the new-period branch also replaces the title
                    // and message.
                    if (receiverAction.equals("action_reload_new_billing_period")) {
                        ((SyviVoInvoiceProgressFragment) receiver.host).loadingPictogram.setVisibility(View.GONE);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.setImageResource(R.drawable.pictogram_invoice_new_yellow);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.setVisibility(View.VISIBLE);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.startAnimation(AnimationUtils.loadAnimation(((SyviVoInvoiceProgressFragment) receiver.host).getActivity(), R.anim.zoom_pop_enter));
                        ((SyviVoInvoiceProgressFragment) receiver.host).retryButton.setEnabled(true);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorTitleView.setText(R.string.data_reload_new_billing_period_success_title);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorMessageView.setText(R.string.data_reload_new_billing_period_success_message);
                    } else if (receiverAction.equals("action_extend_billing_period")) {
                        ((SyviVoInvoiceProgressFragment) receiver.host).loadingPictogram.setVisibility(View.GONE);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.setImageResource(R.drawable.pictogram_invoice_period_mint);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.setVisibility(View.VISIBLE);
                        ((SyviVoInvoiceProgressFragment) receiver.host).errorPictogram.startAnimation(AnimationUtils.loadAnimation(((SyviVoInvoiceProgressFragment) receiver.host).getActivity(), R.anim.zoom_pop_enter));
                        ((SyviVoInvoiceProgressFragment) receiver.host).retryButton.setEnabled(true);
                    }
                }
                break;
            default:
                this.fragment.progressBar.setProgressAnimated(99, true);
        }
    }

    public InvoiceProgressRunnable(SyviVoInvoiceProgressFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
