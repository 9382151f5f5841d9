/*
 * Overlay activity showing the latest invoiced billing period of the active contract in
 * InvoiceDetailsFragment. It uses custom slide and zoom animations on entry and exit, and closes
 * immediately when there is no invoiced period.
 */
package de.zalnolor.incontrol.application.invoices;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.repository2.ContractDataHolder;
import app.databinding.InvoiceDetailsBinding;
import invoicing.BillingPeriodComparators;
import mapping.ContractItemMapper;
import mapping.Predicates;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import io.reactivex.Single;

import java.util.Collection;

import java.util.List;

public class InvoiceOverlayActivity extends BaseActivity {

    /**
     * Provides the data source for billing entries; onCreate uses it without a null check.
     */
    public ContractDataHolder invoiceInteractor;

    @Override
    public void finish() {
        // The exit animation is set after super.finish so the overlay slides down on every close
        // path, including the early finish in onCreate.
        super.finish();

        // exit transition
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // enter transition
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        // The enter transition is set before super.onCreate.
        super.onCreate(savedInstanceState);
        InvoiceDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_overlay);
        Toolbar toolbar = binding.toolbar.toolbar;
        new ToolbarController(this).setupCloseToolbar(toolbar);

        // Lookup and fragment setup run only on a fresh start; after recreation the fragment
        // manager restores the existing details fragment.
        if (savedInstanceState == null) {
            String activeContractNumber = sharedPreference.getActiveContractNumber();
            Single entriesResult = invoiceInteractor.dataSource.getBillingData(activeContractNumber);
            // Blocks the main thread until the billing data for the active contract is loaded.
            List entries = (List) entriesResult.blockingGet();

            BillingPeriod latestPeriod;
            if (entries == null) {
                latestPeriod = null;
            } else {
                // Maps each entry to a billing period, keeps only those with an invoice, and takes
                // the maximum under dateToAsc. With no invoiced period the result is null.
                latestPeriod = (BillingPeriod) entries.stream()
                        .map(ContractItemMapper.toBillingPeriod)
                        .filter(Predicates.hasInvoice)
                        .max(BillingPeriodComparators.dateToAsc)
                        .orElse(null);
            }

            if (latestPeriod == null) {
                // Nothing to show, so the overlay closes right away with its exit animation.
                finish();
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                Fragment invoice = new InvoiceDetailsFragment();
                Bundle arguments = new Bundle();
                // Uses the argument key that InvoiceDetailsFragment reads; the fragment fails
                // without it.
                arguments.putSerializable("billingPeriodIndex", latestPeriod);
                invoice.setArguments(arguments);

                fragmentTransaction.replace(R.id.invoiceDetails, invoice, null);
                fragmentTransaction.commit();
            }
        }
    }
}
