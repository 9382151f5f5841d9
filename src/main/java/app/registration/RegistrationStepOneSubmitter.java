/*
 * First registration step: holds the entered registration code, decides whether it may be
 * submitted, and looks up its secret type. setCredential stores the code and clears blocked;
 * isCredentialValid needs blocked to be false and the code to be non-empty. clearCredential starts
 * the lookup on the SecretVerificationView and subscribes two RegistrationStepOneConsumer
 * callbacks that write back into this object's fields.
 */
package app.registration;

import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;

import app.model.CredentialView;
import app.model.RegistrationStepController;
import app.model.SecretVerificationView;

import app.cysario.TrackingService;

import io.reactivex.Single;

public class RegistrationStepOneSubmitter implements CredentialView {
    public final RegistrationStepController view;
    public final SecretVerificationView repository;
    public final Activatable loadingHelper;
    public String secret;
    /**
     * Set by the error callback for one API code and cleared by the next setCredential.
     */
    public boolean blocked;
    public TrackingService navigator;
    public Disposable observerDisposable;

    public RegistrationStepOneSubmitter(RegistrationStepController view,
                                        SecretVerificationView repository,
                                        TrackingService navigator,
                                        Activatable loadingHelper) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
        this.loadingHelper = loadingHelper;
        this.blocked = false;
    }

    @Override
    public String getCredential() {
        return this.secret;
    }

    @Override
    public void setCredential(String input) {
        this.secret = input;
        this.blocked = false;
        this.view.refresh();
    }

    @Override
    public boolean isCredentialValid() {
        return !this.blocked && this.secret != null && this.secret.length() > 0;
    }

    @Override
    public void onResume() {
        this.view.showStepContent(BaseRegistrationContract$CustomerRegistrationStep.REGISTRATION_CODE);
    }

    @Override
    public void clearCredential() {
        // A null code skips the request entirely; an empty one is still sent.
        if (this.secret != null) {
            // Disposing the earlier observer drops its callbacks, so only the newest lookup
            // updates this presenter.
            if (!(this.observerDisposable == null || this.observerDisposable.isDisposed())) {
                this.observerDisposable.dispose();
            }
            this.loadingHelper.deactivate();
            this.view.showStepProgress();
            Single<SecretTypeInformation> single = this.repository.loadSecretTypes(this.secret);
            // A null Single fails here with NullPointerException, after the loading helper was
            // already deactivated and progress shown.
            Objects.requireNonNull(single);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(new RegistrationStepOneConsumer(this, 0), new RegistrationStepOneConsumer(this, 1));
            single.subscribe(observer);
            // The ConsumerSingleObserver is itself the Disposable kept for the next call.
            this.observerDisposable = observer;
        }
    }
}
