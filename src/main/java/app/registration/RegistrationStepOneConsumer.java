/*
 * Callback pair for the secret-type lookup started by RegistrationStepOneSubmitter, writing that
 * presenter's fields directly. Both branches first reactivate its loadingHelper, undoing the
 * deactivate done before the request. The success branch records the loaded secret type and name
 * in the repository and moves the view to the SECRET step. The error branch wraps the failure in
 * an ApiEvent, tracks it and shows it, and for one API code it marks the presenter blocked.
 */
package app.registration;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.accounts.SecretTypeInformation;

import app.functions.ThrowingConsumer;

public final class RegistrationStepOneConsumer implements ThrowingConsumer {
    // 0 handles the loaded secret type, any other value handles the error
    public final int type;

    public final RegistrationStepOneSubmitter presenter;

    @Override
    public final void accept(Object v) {
        switch (this.type) {
            case 0:
                RegistrationStepOneSubmitter presenter = this.presenter;
                SecretTypeInformation information = (SecretTypeInformation) v;
                presenter.loadingHelper.activate();
                presenter.navigator.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step1_success, "");
                presenter.repository.setSecretType(information.getSecretType());
                presenter.repository.setSecondaryInfo(information.getSecretName());
                presenter.view.openStepContent(BaseRegistrationContract$CustomerRegistrationStep.SECRET, null);
                presenter.view.dismissStepDialog();
                return;
            default:
                RegistrationStepOneSubmitter presenter2 = this.presenter;
                Throwable throwable = (Throwable) v;
                presenter2.loadingHelper.activate();
                ApiEvent apiEvent = new ApiEvent();
                // response stays null for failures that are not ApiErrorException, which also
                // skips the blocking check below.
                ApiResponse response = null;
                if (throwable instanceof ApiErrorException) {
                    response = ((ApiErrorException) throwable).getApiError();
                    apiEvent.setApiError(response);
                } else {
                    apiEvent.setThrowable(throwable);
                }

                // The tracked label is the API code, or "" when the event holds only a throwable.
                presenter2.navigator.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step1_error, apiEvent.getApiError() != null ? apiEvent.getApiError().getApiCode() : "");
                presenter2.view.dismissStepDialog();
                presenter2.view.onApiEvent(apiEvent);
                // Code "851" sets blocked, so isCredentialValid stays false until setCredential
                // clears it; the constant-first equals also tolerates a null code.
                if (response != null && "851".equals(response.getApiCode())) {
                    presenter2.blocked = true;
                    presenter2.view.refresh();
                    return;
                }
                return;
        }
    }

    public RegistrationStepOneConsumer(RegistrationStepOneSubmitter registrationStepOneSubmitter, int i) {
        this.type = i;
        this.presenter = registrationStepOneSubmitter;
    }
}
