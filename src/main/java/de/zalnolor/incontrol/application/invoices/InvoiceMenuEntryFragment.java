/*
 * Drives the invoice wizard step. On first creation it loads installment check data through
 * InstallmentCheckLoader, showing a progress dialog while loading. When data arrives, the step is
 * replaced with InvoiceAndInstallmentFragment, which gets the data in its arguments. showError
 * simply restarts the load. onSupportRequested picks between the loading-failed screen and the
 * invoices list based on a per-contract boolean setting.
 */
package de.zalnolor.incontrol.application.invoices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.rx.InstallmentServices;
import app.invoices.InstallmentCheckLoader;
import app.invoices.InvoiceCallbacks;
import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.WizardFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;

import java.util.Optional;

public class InvoiceMenuEntryFragment extends WizardFragment implements InvoiceCallbacks {

    public InstallmentServices presenterFactory;
    public UserSettingsRepository contractService;
    public SchedulerProvider resourceHelper;
    public DataInteractor userData;
    public ProgressIndicatorDialog loaderDialog;
    /**
     * Created in onCreate; its disposables are disposed in onDestroy.
     */
    public InstallmentCheckLoader presenter;

    @Override
    public void openUrl(@NonNull final Uri url) {
        // Hands the URL to any activity that handles ACTION_VIEW.
        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(url);
        startActivity(myIntent);
    }

    @Override
    public void onSupportRequested() {
        // Blocks until the setting for the active contract is read; a missing value counts as
        // false.
        boolean bankAdvice = (Boolean) ((Optional) contractService.getOptionalBoolean(userData.getActiveContractNumber()).blockingGet()).orElse(Boolean.FALSE);
        if (bankAdvice) {
            replaceWizardStep(new InvoiceLoadingFailedFragment(), true, true);
        } else {
            replaceWizardStep(new InvoicesFragment(), true, true);
        }
    }

    @Override
    public void hideLoading() {
        // Nothing happens when no dialog was ever shown. The loading helper is hidden only when it
        // reports loading shown.
        if (loaderDialog != null) {
            loaderDialog.dismiss();

            if (loadingHelper.isActive()) {
                loadingHelper.deactivate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created on every creation, but loading starts only on a fresh start; a
        // recreated fragment relies on the restored wizard step.
        presenter = new InstallmentCheckLoader(this, presenterFactory, errorHandler, resourceHelper);

        if (savedInstanceState == null) {
            presenter.loadInstallmentCheck();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed before the dialog is hidden, so no late result can reach this
        // destroyed fragment.
        presenter.disposables.dispose();
        hideLoading();
    }

    @Override
    public void showError() {
        // Called by child fragments such as InvoiceAndInstallmentFragment; it reloads the check
        // data, which replaces the current step again.
        presenter.loadInstallmentCheck();
    }

    @Override
    public void showLoading() {
        // Hiding first keeps at most one progress dialog open and the loading helper consistent
        // before it is activated again.
        hideLoading();
        loadingHelper.activate();
        DialogBuilder dialogBuilder = new DialogBuilder(getContext());
        dialogBuilder.title = getString(R.string.loader_title);
        loaderDialog = dialogBuilder.createProgressDialog();
        loaderDialog.show();
    }

    @Override
    public void onInstallmentDataLoaded(InstallmentCheckData installmentCheckData) {
        Fragment fragment = new InvoiceAndInstallmentFragment();
        Bundle args = new Bundle();
        // With null data the arguments stay empty, so InvoiceAndInstallmentFragment keeps its
        // check data null.
        if (installmentCheckData != null) {
            args.putSerializable("args.installmentcheckdata", installmentCheckData);
        }
        fragment.setArguments(args);
        replaceWizardStep(fragment, false, false);
    }

    @Override
    public void onShowMonthlyPayments() {
        // Adds the installments list as a new wizard step, with the same flags as the support
        // screens.
        replaceWizardStep(new InstallmentsListFragment(), true, true);
    }


}
