/*
 * Lists a contract's installment plan in a RecyclerView. onCreateView builds the list with an
 * adapter and a padded divider. onViewCreated creates the controller, shows a progress dialog and
 * requests installments for the active contract. The controller's InstallmentsPlanConsumer
 * instances receive the result, and onDestroyView detaches the controller.
 */
package de.zalnolor.incontrol.application.invoices;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentInstallmentsListBinding;

import app.invoices.InstallmentsAdapter;
import app.invoices.InstallmentsListController;
import app.invoices.InstallmentsPlanConsumer;
import installments.InstallmentsView;

import preferences.PaintFactory;

import contract.info.ContractInfo;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.Objects;

import javax.inject.Inject;

public class InstallmentsListFragment extends BaseFragment implements InstallmentsView {

  public InstallmentsListController presenter;

  @Inject
  public SchedulerProvider schedulerProvider;
  @Inject
  public PaintFactory analytics;
  @Inject
  public DataInteractor dataInteractor;

  /**
   * The adapter is created with the fragment and attached in onCreateView, so the list has an
   * adapter before any data arrives.
   */
  public InstallmentsAdapter installmentsAdapter = new InstallmentsAdapter();

  @Nullable
  public ProgressIndicatorDialog progressDialog;

  public FragmentInstallmentsListBinding binding;

  /**
   * Does nothing when no dialog has been created yet.
   */
  public void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installments_list, container, false);

    RecyclerView list = binding.recyclerView;

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    list.setLayoutManager(layoutManager);
    list.setAdapter(installmentsAdapter);

    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
        layoutManager.getOrientation());
    // Objects.requireNonNull makes a missing divider drawable fail here with a
    // NullPointerException instead of inside the decoration.
    Drawable divider = getResources().getDrawable(R.drawable.list_divider_with_padding, requireContext().getTheme());
    dividerItemDecoration.setDrawable(Objects.requireNonNull(divider));
    binding.recyclerView.addItemDecoration(dividerItemDecoration);

    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // presenter is assigned in onViewCreated, which always comes before onDestroyView for the same
    // view, so it is not null here.
    presenter.detach();
  }

  @Override public void onViewCreated(View v, Bundle savedState) {
    super.onViewCreated(v, savedState);
    dialogHelper.addBreadcrumb("API: Abschlagsplan abfragen");
    // A new controller is built for every created view and replaces the previous reference.
    presenter = new InstallmentsListController(this, tracker, dataInteractor, analytics, schedulerProvider);
    ContractInfo contract = presenter.dataSource.getActiveContract();
    // If there is no active contract, or the contract number is excluded, no dialog is shown and
    // nothing is requested.
    if (contract != null && !presenter.analytics.isExcluded(contract.getContractNumber())) {
      // Show a progress dialog, then request the installment plan for the contract
      InstallmentsListFragment fragment = (InstallmentsListFragment) presenter.fragment;
      // Closes any dialog left from an earlier view before the reference is overwritten.
      fragment.dismissProgressDialog();
      DialogBuilder builder = new DialogBuilder(fragment.requireContext());
      builder.setMessage(R.string.installments_list_loading_indicator_message);
      (fragment.progressDialog = builder.createProgressDialog()).show();
      // The request runs on the IO scheduler. The first InstallmentsPlanConsumer receives the
      // result and the second receives the error. Adding the Disposable to presenter.disposables
      // ties the request to the controller.
      io.reactivex.disposables.Disposable disposable = presenter.repository.getInstallments(contract.getContractNumber())
          .subscribeOn(presenter.schedulers.getIoScheduler())
          .observeOn(presenter.schedulers.getComputationScheduler())
          .subscribe(new InstallmentsPlanConsumer(presenter, 0), new InstallmentsPlanConsumer(presenter, 1));
      presenter.disposables.add(disposable);
    }
  }
}
