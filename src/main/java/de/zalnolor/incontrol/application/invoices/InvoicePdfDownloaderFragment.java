/*
 * Downloads an invoice PDF in two event-driven stages. downloadInvoice shows a progress dialog,
 * stores the billing period and requests an invoice token. The ApiEventInvoiceToken subscriber
 * then builds a file name and URL from that token and the active contract, and starts a
 * DownloadTask into the external cache directory. The EventDownloadFinished subscriber closes the
 * dialog and either opens the result or shows an error message. The dialog is also closed when a
 * token error arrives and whenever the fragment stops.
 */
package de.zalnolor.incontrol.application.invoices;

import android.net.Uri;

import app.cysario.TrackingService;
import app.api2.ApiService;
import app.contracts2.Contract;
import app.meterreading.DateFormats;
import app.download.DownloadTask;
import logging.Logger;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.events.ApiEventInvoiceToken;
import de.zalnolor.incontrol.data.events.EventDownloadFinished;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import org.greenrobot.eventbus.Subscribe;

public abstract class InvoicePdfDownloaderFragment extends BaseFragment {

    public TrackingService tracker4;

    public ApiService invoiceApi;

    public ProgressIndicatorDialog loadingDialog;
    /**
     * Written by downloadInvoice and read when the token event arrives. Only one pending request
     * is held, so a second call before the token returns replaces the first period.
     */
    public BillingPeriod billingPeriod;

    @Override
    public void onStop() {
        super.onStop();
        // Closes any open progress dialog when the fragment leaves the screen.
        dismissLoadingDialog();
    }

    public void downloadInvoice(BillingPeriod billingPeriod) {
        // Closes a dialog left from an earlier request before the field points to the new one;
        // otherwise the old dialog would no longer be reachable to dismiss.
        dismissLoadingDialog();
        DialogBuilder dialogBuilder = new DialogBuilder(getContext());
        dialogBuilder.setTitle(R.string.title_invoice_pdf_loading);
        loadingDialog = dialogBuilder.createProgressDialog();
        loadingDialog.show();

        this.billingPeriod = billingPeriod;
        dialogHelper.addBreadcrumb("API: Rechnungstoken holen");
        // The reply comes back as an ApiEventInvoiceToken on the event bus and is handled by
        // onEvent below, which reads the stored billingPeriod.
        tracker.getInvoiceToken(billingPeriod.getContractNumber(), billingPeriod.getDocumentId(), billingPeriod.getStorageRepositoryId());
    }

    public void showToast(int resString) {
        // Messages are shown only when the host is a MainActivity; with any other host, or none,
        // nothing is shown.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMessage(getString(resString));
        }
    }

    public void forwardInvoiceToken(ApiEventInvoiceToken apiEvent) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleApiEvent(apiEvent);
        }
    }

    /**
     * Null-safe, so it can be called before any download was started.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe
    public void onEvent(ApiEventInvoiceToken invoiceToken) {
        // On error the dialog closes and MainActivity's general API event handling decides what to
        // show.
        if (invoiceToken.isError()) {
            dismissLoadingDialog();

            forwardInvoiceToken(invoiceToken);
        } else {
            // If the data or token is missing, or there is no active contract, this method does
            // nothing more and leaves the dialog as it is.
            if (invoiceToken.getData() != null && invoiceToken.getData().getToken() != null) {

                String invoiceToken1 = invoiceToken.getData().getToken();
                BillingPeriod billingPeriod = this.billingPeriod;
                Contract currentContract = AppSession.getActiveContract();
                if (currentContract != null) {
                    try {
                        // The name is filled from a string resource with four arguments: the gas
                        // or electricity label, the contract number, and the period's start and
                        // end formatted with shortMonthYearFormatter. The same name is used both
                        // in the URL and for the cached file.
                        String fileName = getString(R.string.invoice_filename, currentContract.isGasContract() ? getString(R.string.invoice_gas) : getString(R.string.invoice_electricity), currentContract.getContractNumber(), DateFormats.shortMonthYearFormatter.format(billingPeriod.getDateFrom()), DateFormats.shortMonthYearFormatter.format(billingPeriod.getDateTo()));
                        String url = invoiceApi.buildUrl(invoiceToken1, fileName).toString();

                        new DownloadTask(getContext().getExternalCacheDir(), fileName)
                                .execute(Uri.parse(url));
                    } catch (Throwable t) {
                        Logger.logException(t);
                        dismissLoadingDialog();
                        showToast(R.string.pdf_download_error);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventDownloadFinished apiEvent) {
        // Closed first so the dialog disappears in both outcomes.
        dismissLoadingDialog();

        if (apiEvent.isError()) {
            showToast(R.string.pdf_download_error);
        } else {
            // On success the event itself opens the downloaded document through an intent, using
            // this fragment's context.
            apiEvent.showWithIntent(getContext());
        }
    }

}
