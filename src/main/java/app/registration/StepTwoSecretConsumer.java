/*
 * Callback pair for the secret check of StepTwoSecretPresenter, writing into that presenter and
 * its repository. On success it tracks the event, copies the response into the repository and
 * always opens the VERIFICATION_CODE step. On failure it closes the dialog, wraps the error in an
 * ApiEvent, tracks and shows it, and marks the presenter blocked for a fixed set of API codes.
 */
package app.registration;

import android.os.Bundle;

import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;

import app.functions.ThrowingConsumer;

public final class StepTwoSecretConsumer implements ThrowingConsumer {
    // 0 handles the checked secret, any other value handles the error
    public final int type;

    public final StepTwoSecretPresenter presenter;

    @Override
    public final void accept(Object v) {
        SecretCheckInformation secretCheckInformation;
        StepTwoSecretPresenter presenter;
        switch (this.type) {
            case 0:
                presenter = this.presenter;
                secretCheckInformation = (SecretCheckInformation) v;
                presenter.tracker.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step2_success, "");
                // args stays empty; no value is put into it before openStep.
                Bundle args = new Bundle();
                // A null response skips the repository updates but still navigates to the next
                // step.
                if (secretCheckInformation != null) {
                    presenter.repository.setSecretVisible(secretCheckInformation.isSecretValid());
                    presenter.repository.setContractNumber(secretCheckInformation.getSecretId());
                    presenter.repository.setSecretLabel(secretCheckInformation.getSecret());
                    presenter.repository.setVerificationCode(secretCheckInformation.getSecretHint());
                    // The contact info is the secret held by the presenter, not a value from the
                    // response.
                    presenter.repository.setContactInfo(presenter.secret);
                    presenter.repository.showCommunicationChannels(secretCheckInformation.getCommunicationChannels());
                }

                presenter.view.dismissDialog();
                presenter.view.openStep(BaseRegistrationContract$CustomerRegistrationStep.VERIFICATION_CODE, args);
                return;
            default:
                presenter = this.presenter;
                Throwable throwable = (Throwable) v;
                presenter.view.dismissDialog();
                ApiEvent apiEvent = new ApiEvent();
                if (throwable instanceof ApiErrorException) {
                    apiEvent.setApiError(((ApiErrorException) throwable).getApiError());
                } else {
                    apiEvent.setThrowable(throwable);
                }

                // The label is the API code, or "" for plain throwables.
                presenter.tracker.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step2_error, apiEvent.getApiError() != null ? apiEvent.getApiError().getApiCode() : "");
                presenter.view.onApiEvent(apiEvent);
                // Any of four codes sets blocked: "847" blocks, while another code only shows the
                // error, and a null apiError never blocks.
                if (apiEvent.getApiError() != null && ("847".equals(apiEvent.getApiError().getApiCode()) ||
                        "UngueltigesSicherheitsMerkmalSecret_Postleitzahl".equals(apiEvent.getApiError().getApiCode()) ||
                        "UngueltigesSicherheitsMerkmalSecret_Geburtstag".equals(apiEvent.getApiError().getApiCode()) ||
                        "UngueltigesSicherheitsMerkmalSecret_IBAN".equals(apiEvent.getApiError().getApiCode()))) {
                    presenter.blocked = true;
                    presenter.view.refresh();
                }
                // dismissDialog runs again after the block check, so it is the last view call on
                // every error path.
                presenter.view.dismissDialog();
                return;
        }
    }

    public StepTwoSecretConsumer(StepTwoSecretPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }
}
