/*
 * Backs the verification-code step: lists the ChannelOption entries held by the
 * SecretVerificationView, tracks which one the user picked, and triggers network calls.
 * showEmptyState takes the picked or the only option, sets the secret title from it and requests a
 * code with it. showContractList re-checks the secret to refresh the channel list. Both results
 * arrive in VerificationCodeConsumer on the computation scheduler; after a code request it
 * increments attemptCount, and in every case it updates the view.
 */
package app.registration;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;

import app.model.ContractListView;
import app.model.OnboardingView;
import app.model.SecretVerificationView;

import registration.ChannelOption;

import app.cysario.TrackingService;

import java.util.ArrayList;
import java.util.List;

public class RegistrationVerificationPresenter extends BaseObservable implements ContractListView {
    public final OnboardingView view;
    public final SecretVerificationView repository;
    public final SchedulerProvider scheduler;
    public final TrackingService errorHandler;
    /**
     * -1 means nothing is picked; selectContract sets it without any range check.
     */
    public int selectedIndex;
    public int attemptCount;

    public RegistrationVerificationPresenter(OnboardingView viewModel,
                                             SecretVerificationView repository,
                                             SchedulerProvider schedulerProvider,
                                             TrackingService errorHandler) {
        this.attemptCount = 0;
        this.view = viewModel;
        this.repository = repository;
        this.scheduler = schedulerProvider;
        this.errorHandler = errorHandler;
        this.selectedIndex = -1;
    }

    @Override
    public void clearSelection() {
        this.view.showRetry();
    }

    @Override
    public void reloadContracts() {
        this.repository.showSecretHelp();
    }

    @Override
    public boolean isLoadingContracts() {
        // True until the first code-request response: attemptCount 0 gives true, 1 or more gives
        // false.
        return this.attemptCount < 1;
    }

    /**
     * True if at least one option has sms set, and false for an empty list.
     */
    @Override
    public boolean isSelectable() {
        for (ChannelOption channel : this.repository.getContractList()) {
            if (channel.sms) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<String> getContractNumbers() {
        List<String> listOfNames = new ArrayList<>();
        for (ChannelOption channel : this.repository.getContractList()) {
            listOfNames.add(channel.description);
        }
        return listOfNames;
    }

    @Override
    public List<ChannelOption> getChannelOptions() {
        return this.repository.getContractList();
    }

    @Override
    public boolean isListEmpty() {
        // True only when exactly one option exists, not when there are none; that single option
        // then counts as selected.
        return this.repository.getContractList().size() == 1;
    }

    @Override
    public boolean hasNoContracts() {
        return this.repository.getContractList().isEmpty();
    }

    @Override
    public void onStart() {
        this.view.refresh();
        this.view.showStep(BaseRegistrationContract$CustomerRegistrationStep.VERIFICATION_CODE);
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public void selectContract(int index) {
        this.selectedIndex = index;
        // Property id 2 is notified so bound views re-read the selection.
        this.notifyPropertyChanged(2);
    }

    @Override
    public boolean isContractSelected() {
        // Example with three options: index -1 or 3 gives false and index 2 gives true; with one
        // option any index passes.
        return isListEmpty() || (this.selectedIndex >= 0 && this.selectedIndex < this.repository.getContractList().size());
    }

    @Override
    @SuppressLint("CheckResult")
    public void showContractList() {
        this.view.showCompletion();
        SecretVerificationView repository = this.repository;
        repository.checkSecret(repository.getContactInfo(), repository.getSecretType(), repository.getEmailAddress())
                .observeOn(this.scheduler.getComputationScheduler())
                .subscribe(new VerificationCodeConsumer(this, 1));
    }

    @Override
    @SuppressLint("CheckResult")
    public void showEmptyState() {
        this.view.showSummary();
        // With several options selectedIndex must be in range, or get throws
        // IndexOutOfBoundsException; with one option the index is ignored.
        ChannelOption value = isListEmpty() ? this.repository.getContractList().get(0) : this.repository.getContractList().get(this.selectedIndex);
        // SMS options set an empty title, other options set their value.
        if (value.sms) {
            this.repository.setSecretTitle("");
        } else {
            this.repository.setSecretTitle(value.value);
        }

        SecretVerificationView repository = this.repository;
        repository.requestVerificationCode(repository.getContactInfo(), this.repository.getSecretType(), this.repository.getEmailAddress(), value.id)
                .observeOn(this.scheduler.getComputationScheduler())
                .subscribe(new VerificationCodeConsumer(this, 0));
    }
}
