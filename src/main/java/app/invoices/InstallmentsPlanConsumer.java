/*
 * Handles the result of loading the installments plan for the list screen. Kind 0 receives the
 * installments, shows the list and fills the adapter with the latest due date first. Any other
 * kind receives the error and turns it into an API event for the hosting activity. Both paths
 * close the progress dialog first.
 */
package app.invoices;

import android.view.View;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.application.invoices.InstallmentsListFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventInstallmentsPlan;
import de.zalnolor.repository_contract.user_data.Installment;

import app.base.ScreenCallbacks;
import app.functions.ThrowingConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstallmentsPlanConsumer implements ThrowingConsumer {

    public final InstallmentsListController controller;

    public final int kind;

    public InstallmentsPlanConsumer(InstallmentsListController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind != 0) {
            InstallmentsListController installmentListController = this.controller;
            Throwable error = (Throwable) value;
            ((InstallmentsListFragment) installmentListController.fragment).dismissProgressDialog();
            ApiEvent<ArrayList<Installment>, ApiResponse> apiEventInstallmentsPlan = new ApiEventInstallmentsPlan();
            // An ApiErrorException contributes its parsed API error; any other throwable is
            // attached as it is.
            if (error instanceof ApiErrorException) {
                apiEventInstallmentsPlan.setApiError(((ApiErrorException) error).getApiError());
            } else {
                apiEventInstallmentsPlan.setThrowable(error);
            }
            InstallmentsListFragment installmentListFragment = (InstallmentsListFragment) installmentListController.fragment;
            // The event reaches the activity only if it implements ScreenCallbacks; otherwise the
            // error is dropped once the dialog has closed.
            if (installmentListFragment.getActivity() instanceof ScreenCallbacks) {
                ((ScreenCallbacks) installmentListFragment.getActivity()).handleApiEvent(apiEventInstallmentsPlan);
                return;
            }
            return;
        }
        InstallmentsListController installmentListController = this.controller;
        List list = (List) value;
        ((InstallmentsListFragment) installmentListController.fragment).dismissProgressDialog();
        InstallmentsListFragment installmentListFragment = (InstallmentsListFragment) installmentListController.fragment;
        installmentListFragment.binding.listContainer.setVisibility(View.VISIBLE);
        InstallmentsAdapter installmentsAdapter = installmentListFragment.installmentsAdapter;
        // The adapter keeps this same list object, so sorting it below reorders what the adapter
        // shows. The list has to be mutable for that in-place sort.
        installmentsAdapter.installments = list;
        // States are made visible again for this list.
        installmentsAdapter.stateHidden = false;
        Collections.sort(list, InstallmentSorter.dueDateDesc);
        installmentsAdapter.notifyDataSetChanged();
    }
}
