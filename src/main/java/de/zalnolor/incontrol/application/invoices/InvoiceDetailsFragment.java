/*
 * Shows one billing period taken from the arguments. It is bound together with its contract into
 * an InvoiceEntry model on a data-bound layout. Error toasts and invoice-token status messages are
 * routed to the layout's state message view.
 */
package de.zalnolor.incontrol.application.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.repository2.MeterDataHolder;
import app.databinding.StateMessageBinding;
import app.contracts2.Contract;
import app.invoices.InvoiceDetailsHandler;
import app.invoices.InvoiceEntry;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.events.ApiEventInvoiceToken;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.Optional;

public class InvoiceDetailsFragment extends InvoicePdfDownloaderFragment implements InvoiceDetailsHandler {

    public StateMessageView messageView;

    /**
     * Supplies the repository for the contract lookup in onCreateView; it must be set before the
     * view is created.
     */
    public MeterDataHolder viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // retrieve billing period
        BillingPeriod billingPeriod = null;
        if (getArguments() != null) {
            billingPeriod = (BillingPeriod) getArguments().getSerializable("billingPeriodIndex");
        }
        // load binding
        StateMessageBinding binding = (StateMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_details, container, false);

        // Requires a billing period in the arguments, since its contract number is read without a
        // null check. The lookup blocks the calling thread until it finishes, and an empty result
        // binds a null contract.
        Contract contract = (Contract) ((Optional) viewModel.repository.getContract(billingPeriod.getContractNumber()).blockingGet()).orElse(null);
        binding.setModel(new InvoiceEntry(this, billingPeriod, contract));
        // showToast and forwardInvoiceToken use this reference, so they work only after
        // onCreateView has run.
        messageView = binding.stateMessage;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void showToast(int messageId) {
        // Shows the message resource through the state view's error display, passing true.
        messageView.showError(messageView.getResources().getString(messageId), true);
    }

    @Override
    public void forwardInvoiceToken(@NonNull ApiEventInvoiceToken event) {
       messageView.showError(event.getStatusMessage(messageView.getContext()), true);
    }


}
