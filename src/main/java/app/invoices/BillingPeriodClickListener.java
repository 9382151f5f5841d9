/*
 * Starts an invoice PDF download for one billing period when its view is tapped. The kind picks
 * the variant. A nonzero kind downloads through the fragment viewed as a PDF downloader fragment.
 * Kind 0 downloads through the invoice fragment and then records a screen view and a Firebase
 * event for the invoice shown after a notification.
 */
package app.invoices;

import android.view.View;

import de.zalnolor.incontrol.application.invoices.InvoiceAndInstallmentFragment;
import de.zalnolor.incontrol.application.invoices.InvoicePdfDownloaderFragment;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import app.storage.TaggedWrapper;
import app.cysario.TrackingService;

public final class BillingPeriodClickListener implements View.OnClickListener {

    public final InvoiceAndInstallmentFragment fragment;

    public final BillingPeriod billingPeriod;

    public final int kind;

    public BillingPeriodClickListener(InvoiceAndInstallmentFragment invoiceAndInstallmentFragment, BillingPeriod billingPeriod, int i) {
        this.kind = i;
        this.fragment = invoiceAndInstallmentFragment;
        this.billingPeriod = billingPeriod;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Any nonzero kind needs the fragment to be an InvoicePdfDownloaderFragment at
            // runtime, or this cast throws ClassCastException.
            InvoicePdfDownloaderFragment invoicePdfDownloaderFragment = (InvoicePdfDownloaderFragment) this.fragment;
            BillingPeriod period = this.billingPeriod;
            int i = InvoiceAndInstallmentFragment.defaultCode;
            invoicePdfDownloaderFragment.downloadInvoice(period);
            return;
        }
        InvoiceAndInstallmentFragment invoiceAndInstallmentFragment = this.fragment;
        BillingPeriod period = this.billingPeriod;
        int i = InvoiceAndInstallmentFragment.defaultCode;
        invoiceAndInstallmentFragment.downloadInvoice(period);
        // Tracking runs only on the kind 0 path, and only after the download call has returned.
        TaggedWrapper taggedWrapper = invoiceAndInstallmentFragment.tracking;
        ((TrackingService) taggedWrapper.delegate).trackScreenView("/Rechnung/Seen");
        ((TrackingService) taggedWrapper.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceArchive_pdf_shown_afterNotification);
    }
}
