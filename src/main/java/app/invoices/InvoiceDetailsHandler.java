package app.invoices;

import de.zalnolor.incontrol.data.events.ApiEventInvoiceToken;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

/**
 * The screen that shows one invoice (InvoiceEntry's owner): it downloads the invoice PDF of a
 * billing period and reports the download's messages.
 */
public interface InvoiceDetailsHandler {
    void downloadInvoice(BillingPeriod billingPeriod);

    void showToast(int messageId);

    void forwardInvoiceToken(ApiEventInvoiceToken event);
}
