/*
 * Shows the invoice archive for the active contract. refreshInvoices loads the contract's billing
 * periods from BillingRepository with blockingGet and keeps only completed periods that have an
 * invoice date after a fixed cutoff. It sorts them, hands them to InvoicesAdapter and shows either
 * the list or an empty view. It runs on every resume, on EventContractSet and on the sync-finished
 * broadcast. The event bus registration and broadcast receiver are released in onPause and taken
 * again in onResume, so updates only arrive while the fragment is resumed. Row clicks reach the
 * inherited downloadInvoice.
 */
package de.zalnolor.incontrol.application.invoices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cysario.TrackingService;
import app.base.ResultCallback;
import app.billing.FieldComparator;
import app.contracts2.Contract;
import de.zalnolor.incontrol.application.settings.AppSession;
import app.databinding.DescriptionListBase;
import app.meterreading.DateFormats;
import app.repository.BillingRepository;
import app.storage.TaggedWrapper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.data.events.EventContractSet;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.LocalDate;

/**
 * fragment to display a list of invoices
 */
public class InvoicesFragment extends InvoicePdfDownloaderFragment {

    /**
     * Its delegate is cast to TrackingService here and in the adapter's click handler.
     */
    public TaggedWrapper tracking;
    public BillingRepository billingRepository;

    public RecyclerView invoiceList;
    public DescriptionView emptyView;

    public BroadcastReceiver syncReceiver;

    public InvoicesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DescriptionListBase dataBinding = DataBindingUtil.inflate(inflater, R.layout.invoices_fragment, container, false);

        invoiceList = dataBinding.recyclerList;
        emptyView = dataBinding.description;

        adapter = new InvoicesAdapter();

        // The adapter reaches this fragment on a row click by reading ResultCallback.target, so
        // the callback must wrap this fragment.
        adapter.clickListener = new ResultCallback(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity());
        invoiceList.setLayoutManager(mLayoutManager);

        invoiceList.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(invoiceList.getContext(), mLayoutManager.getOrientation());
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider_with_padding));
        invoiceList.addItemDecoration(itemDecoration);

        setHasOptionsMenu(true);

        // Created once per view; it is registered in onResume and unregistered in onPause, so
        // onReceive only fires between the two.
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshInvoices();
            }
        };

        return dataBinding.getRoot();
    }

    @Subscribe
    public void onEvent(EventContractSet event) {
        refreshInvoices();
    }

    public void refreshInvoices() {
        // contract
        Contract currentContract = AppSession.getActiveContract();
        // blockingGet waits for each repository result on the calling thread. Without an active
        // contract both values fall back to empty, which leads to the empty view and a cleared
        // description.
        Optional<BillingPeriod> currentBillingPeriod = currentContract != null ? billingRepository.getOptionalBillingPeriod(currentContract.getContractNumber()).blockingGet() : Optional.empty();
        List<BillingPeriod> billingPeriods = currentContract != null ? billingRepository.getBillingPeriods(currentContract.getContractNumber()).blockingGet() : new ArrayList<>();

        // only completed billing periods with an invoice date after 17.06.2010 are listed
        List<BillingPeriod> rawInvoices = new ArrayList<>(billingPeriods == null ? new ArrayList<>() : billingPeriods);
        // A fresh list replaces the adapter's list on every refresh, so periods are not added
        // twice.
        adapter.invoices = new ArrayList<>();
        for (BillingPeriod period : rawInvoices) {
            // All three conditions must hold, so a period without an invoice date is dropped.
            // isAfter is strict, so an invoice dated exactly on the cutoff day is excluded.
            if (period.isCompletedBillingPeriod() && period.getInvoiceDate().isPresent() && period.getInvoiceDate().get().isAfter(LocalDate.of(2010, 6, 17))) {
                adapter.invoices.add(period);
            }
        }
        // The list is sorted after filtering. notifyDataSetChanged is needed because the adapter's
        // list was replaced directly rather than through adapter methods.
        Collections.sort(adapter.invoices, FieldComparator.BILLING_PERIOD_DATE_FROM);
        adapter.notifyDataSetChanged();

        // Exactly one of the list and the empty view is visible.
        invoiceList.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        // The description, which names the end date of the current period, is set only when that
        // period is still open. In every other case, including no contract, it is cleared. This
        // does not depend on whether the list is empty.
        if (currentContract != null && currentBillingPeriod.isPresent() && !currentBillingPeriod.get().isCompletedBillingPeriod()) {
            String currentBillingDate = DateFormats.format(currentBillingPeriod.get().getDateTo());
            emptyView.setDescription(getString(R.string.invoices_empty_view_description, currentBillingDate));
        } else {
            emptyView.setDescription(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused, such as EventContractSet, are not delivered; the refresh in
        // onResume reloads the data instead.
        EventBus.getDefault().unregister(this);

        // Guards against a detached fragment.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(syncReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // BaseUxableFragment registers at onStart; after a pause without a stop this takes back
        // what onPause released.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // tracking
        ((TrackingService) tracking.delegate).setScreenName("Invoices");
        ((TrackingService) tracking.delegate).trackFirebaseEvent(KwhappFirebaseEvent.InvoiceArchive_shown);

        // refresh data
        refreshInvoices();


        // watch sync
        IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        if (getActivity() != null) {
            // From TIRAMISU on, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this
            // app. Older levels use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(syncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(syncReceiver, intentFilter);
            }
        }
    }
}
