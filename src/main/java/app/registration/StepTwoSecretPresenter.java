package app.registration;

import android.annotation.SuppressLint;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;

import app.cysario.TrackingService;
import app.model.RegistrationStepContent;
import app.model.SecretInputView;
import app.model.SecretVerificationView;

/**
 * Presenter of the second registration step, where the secret of the type that the registration
 * code asks for (IBAN, birthday or postcode) is entered and checked. StepTwoSecretConsumer handles
 * the check's result; a refused secret blocks the form until the secret is changed.
 */
public class StepTwoSecretPresenter implements SecretInputView {
    public final RegistrationStepContent view;
    public final SecretVerificationView repository;
    public final TrackingService tracker;
    public final SchedulerProvider scheduler;
    public String secret;
    public boolean blocked;

    public StepTwoSecretPresenter(RegistrationStepContent view,
                       SecretVerificationView repository,
                       TrackingService tracker,
                       SchedulerProvider scheduler) {
        this.view = view;
        this.repository = repository;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.blocked = false;
    }

    /** The form's button: checks the entered secret against the stored registration code. */
    @Override
    @SuppressLint("CheckResult")
    public void clearSecret() {
        if (this.secret != null) {
            this.view.showProgress();
            this.repository.checkSecret(this.repository.getContactInfo(), this.repository.getSecretType(), this.secret)
                    .observeOn(this.scheduler.getComputationScheduler())
                    .subscribe(new StepTwoSecretConsumer(this, 0), new StepTwoSecretConsumer(this, 1));
        }
    }

    @Override
    public String getSecret() {
        return this.secret;
    }

    @Override
    public void setSecret(String secret) {
        this.secret = secret;
        // New input lifts a block set by a refused secret.
        this.blocked = false;
        this.view.refresh();
    }

    /** The IBAN field shows when the registration code asks for the IBAN. */
    @Override
    public boolean isSecretInputEnabled() {
        return this.repository.getSecretType() == SecretTypeInformation.SecretType.IBAN;
    }

    /** The birthday field shows when the registration code asks for the birthday. */
    @Override
    public boolean isSecretRequired() {
        return this.repository.getSecretType() == SecretTypeInformation.SecretType.BIRTHDAY;
    }

    /** The postcode field shows when the registration code asks for the postcode. */
    @Override
    public boolean isResendAvailable() {
        return this.repository.getSecretType() == SecretTypeInformation.SecretType.ZIP;
    }

    @Override
    public boolean isSecretValid() {
        return !this.blocked && isSecretComplete();
    }

    @Override
    public boolean isSecretVisible() {
        return !this.blocked;
    }

    @Override
    public boolean isSecretComplete() {
        return getSecretLength() > 0;
    }

    @Override
    public int getSecretLength() {
        return this.secret == null ? 0 : this.secret.length();
    }

    /** After a refused secret: no attempt is left with this input; else how many attempts there are. */
    @Override
    public int getRemainingAttempts() {
        return this.blocked ? R.string.customer_registration_secret_blocked : R.string.customer_registration_secret_attempts;
    }

    @Override
    public void onStart() {
        this.view.showStep(BaseRegistrationContract$CustomerRegistrationStep.SECRET);
        SecretTypeInformation.SecretType type = this.repository.getSecretType();
        this.view.setStepIndex(type == SecretTypeInformation.SecretType.IBAN ? R.string.customer_registration_secret_info_iban
                : type == SecretTypeInformation.SecretType.BIRTHDAY ? R.string.customer_registration_secret_info_birthday
                : R.string.customer_registration_secret_info_zip);
    }
}
