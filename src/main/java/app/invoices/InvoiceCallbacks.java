/*
 * Callbacks that a host screen provides to the invoice listeners and loaders;
 * onInstallmentDataLoaded receives null when no contract exists or loading fails.
 */
package app.invoices;

import android.net.Uri;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;

public interface InvoiceCallbacks {
    void onInstallmentDataLoaded(InstallmentCheckData installmentCheckData);

    void onShowMonthlyPayments();

    void hideLoading();

    void openUrl(Uri uri);

    void showLoading();

    void showError();

    void onSupportRequested();
}
