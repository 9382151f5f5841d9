/*
 * View model for the installment editor. It holds the injected repositories, scheduler,
 * help-support and navigation objects, together with the selection state the view shows.
 * InstallmentAdapter reads selectedInstallments to set each row's checkbox. setAllSelected updates
 * the flag and sends data-binding property notifications so that bound views refresh.
 */
package app.util;

import androidx.databinding.BaseObservable;

import app.contract.ContractDetails;
import app.contracts2.Contract;
import app.repository.BillingRepository;
import app.repository.FriendsProfileRepository;
import de.HelpSupport;
import app.wizard.WizardView;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.ArrayList;

/**
 * The view model of the {@link InstallmentsEditorView}
 */
public class InstallmentEditorViewModel extends BaseObservable implements InstallmentSelectionListener {

    public int installmentCount;
    public final InstallmentsEditorView view;
    public final ContractDetails contractDetails;
    public final FriendsProfileRepository friendsProfileRepository;
    public final BillingRepository billingRepository;
    public final SchedulerProvider schedulerProvider;
    public final HelpSupport helpSupport;
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Shared with InstallmentAdapter, which checks membership here each time it binds a row.
     */
    public ArrayList<Installment> selectedInstallments = new ArrayList<>();
    public int selectedTotal;
    public boolean allSelected;
    public final Contract contract;
    public WizardView navigator;

    public InstallmentEditorViewModel(WizardView navigator,
                                      InstallmentsEditorView view,
                                      ContractDetails contractDetails,
                                      FriendsProfileRepository friendsProfileRepository,
                                      BillingRepository billingRepository,
                                      SchedulerProvider schedulerProvider,
                                      HelpSupport helpSupport,
                                      Contract contract) {
        this.navigator = navigator;
        this.view = view;
        this.contractDetails = contractDetails;
        this.friendsProfileRepository = friendsProfileRepository;
        this.billingRepository = billingRepository;
        this.schedulerProvider = schedulerProvider;
        this.helpSupport = helpSupport;
        this.contract = contract;
    }

    /**
     * Passing true needs at least one entry in selectedInstallments, otherwise get(0) throws
     * IndexOutOfBoundsException.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;

        if (allSelected) {
            // Sets selectedTotal to the first selected installment's euro amount, cast to int so
            // any fraction is dropped.
            selectedTotal = (int) selectedInstallments.get(0).getAmountInEuro();
            notifyPropertyChanged(18);
        }
        // Id 18 is notified only when selecting all; ids 5 and 17 are notified on every call,
        // including false.
        notifyPropertyChanged(5);
        notifyPropertyChanged(17);
    }

}
