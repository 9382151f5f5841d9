/*
 * Shows the installments of the active contract's current billing period in a list and lets the
 * user select them. onCreateView looks up the billing period and billing data, filters and sorts
 * the installments, and builds the view model and adapter that drive the list. The fragment keeps
 * a reference to the same list the adapter shows, and the select-all menu action reads that list.
 * A receiver for the sync-finished event is registered in onResume and removed in onPause, and it
 * dismisses the loading dialog.
 */
package de.zalnolor.incontrol.application.syvivo.profile.installmentseditor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentSyviVoInstallmentsEditorBinding;

import app.util.InstallmentAdapter;
import app.util.InstallmentEditorViewModel;
import app.util.InstallmentSelectionListener;
import app.util.InstallmentsEditorView;

import app.repository.BillingRepository;
import app.repository.FriendsProfileRepository;

import app.repository2.BillingDataRepository;

import app.contract.ContractDetails;
import app.contracts.ContractFilter;
import app.invoices.InstallmentSorter;
import app.wizard.WizardView;

import menu2.CommonHelper;

import contract.info.ContractInfo;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.billing_data.BillingData;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyviVoInstallmentsEditorFragment extends BaseFragment implements InstallmentsEditorView {

    public CommonHelper menuPresenter;

    public FragmentSyviVoInstallmentsEditorBinding binding;
    public List<Installment> installments;
    public RecyclerView recyclerView;
    public ProgressIndicatorDialog loadingDialog;

    public BillingDataRepository billingDataRepository;

    public FriendsProfileRepository installmentsUseCase;

    public BillingRepository billingPeriodUseCase;

    public SchedulerProvider installmentFormatter;

    /**
     * Any broadcast that matches the sync-finished filter closes the loading dialog.
     */
    public BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingDialog();
        }
    };

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when no dialog has been set, so it can be called from both the receiver and
        // onDestroyView.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_item_menu, menu);
        menuPresenter.setMenuItemVisible(menu, R.id.action_select_all);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_installments_editor, container, false);

        recyclerView = binding.recyclerView;

        // Limits the meter input to three characters.
        binding.meterEdit.setMaxLength(3);

        ContractInfo contractInfo = errorHandler.getActiveContract();

        // blockingGet waits for the billing period on the calling thread. Without an active
        // contract the lookup is skipped and the period is empty.
        Optional<BillingPeriod> billingPeriod = contractInfo != null ?
                billingPeriodUseCase.getOptionalBillingPeriod(contractInfo.getContractNumber()).blockingGet() :
                Optional.empty();

        // Without both a contract and a period, no adapter is attached, installments stays null
        // and select-all falls through to the superclass.
        if (contractInfo != null && billingPeriod.isPresent()) {
            final BillingDataRepository billingDataRepository = this.billingDataRepository;
            String activeContractNumber = errorHandler.getActiveContractNumber();
            BillingData billingData = billingDataRepository.getBillingData(activeContractNumber);
            String periodIdentifier = billingPeriod.get().getInvoiceNumber();
            // Missing billing data gives an empty list rather than null, so the sort and count
            // below still work.
            installments = billingData == null ? new ArrayList<>() : (List<Installment>) billingData.getInstallments().stream()
                    .filter(new ContractFilter(periodIdentifier, 3))
                    .collect(Collectors.toList());

            ContractDetails contractDetails = AppSession.getContractDetails();
            WizardView activity = (WizardView) getActivity();
            InstallmentEditorViewModel installmentEditorViewModel = new InstallmentEditorViewModel(
                    activity, this, contractDetails, installmentsUseCase, billingPeriodUseCase, installmentFormatter, dialogHelper,
                    errorHandler.getActiveContract());
            // Falls back to FULL when the session has no contract details.
            InstallmentPlanType installmentPlanType = contractDetails != null ? contractDetails.getInstallmentPlanType() : InstallmentPlanType.FULL;
            InstallmentAdapter installmentAdapter = new InstallmentAdapter(installmentEditorViewModel, installmentPlanType);
            binding.setViewModel(installmentEditorViewModel);

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter and the fragment share one list object, so the sort and removal below
            // also change what select-all iterates later.
            installmentAdapter.installments = installments;
            // The removal below depends on this sort, since it drops whichever element comes first
            // in this order.
            Collections.sort(installmentAdapter.installments, InstallmentSorter.dueDateDescAlt);
            List<Installment> adapterInstallments = installmentAdapter.installments;
            // the short plan drops the first installment
            if (adapterInstallments != null && !adapterInstallments.isEmpty()
                    && installmentAdapter.planType == InstallmentPlanType.SHORT) {
                installmentAdapter.installments.remove(0);
            }
            InstallmentSelectionListener listener = installmentAdapter.listener;
            List<Installment> shownInstallments = installmentAdapter.installments;
            ((InstallmentEditorViewModel) listener).installmentCount = shownInstallments != null ? shownInstallments.size() : 0;
            installmentAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(installmentAdapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider_with_padding));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // The menu is enabled even when no data loaded, so select-all can be pressed while
        // installments is null.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any open dialog when the view is destroyed.
        dismissLoadingDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when both the list and the binding exist. Otherwise the event goes to
        // the superclass.
        if (item.getItemId() == R.id.action_select_all) {
            if (installments != null) {
                FragmentSyviVoInstallmentsEditorBinding binding = this.binding;
                if (binding != null) {
                    InstallmentEditorViewModel installmentEditorViewModel = binding.viewModel;
                    // Clearing first keeps installments that were already selected from being
                    // added twice.
                    installmentEditorViewModel.selectedInstallments.clear();
                    for (Installment installment : installments) {
                        installmentEditorViewModel.selectedInstallments.add(installment);
                        // The sort and both notifications repeat after each addition, so after the
                        // loop the selection is in dueDateAsc order. With three installments the
                        // selection is sorted and notified three times.
                        Collections.sort(installmentEditorViewModel.selectedInstallments, InstallmentSorter.dueDateAsc);
                        installmentEditorViewModel.notifyPropertyChanged(19);
                        installmentEditorViewModel.notifyPropertyChanged(17);
                    }
                    binding.viewModel.setAllSelected(true);

                    // The rows are redrawn so that each one shows its new selection state.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            // This pairs with the registration in onResume, so the receiver is registered only
            // while the fragment is resumed.
            activity.unregisterReceiver(syncReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        Activity activity = getActivity();
        if (activity != null) {
            // Android 13 and later accept an export flag here. RECEIVER_NOT_EXPORTED stops other
            // apps from delivering broadcasts to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(syncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(syncReceiver, intentFilter);
            }
        }
    }

}
