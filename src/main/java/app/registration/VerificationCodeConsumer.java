/*
 * Handles both outcomes of RegistrationVerificationPresenter's network calls in one callback: a
 * non-null throwable means failure, otherwise the value holds the result. Type 0 finishes a
 * verification-code request: it counts the attempt, tracks success or failure, and either shows
 * the intro or the API error. The other type finishes a secret check. On failure it shows the
 * error without tracking; on success it replaces the repository's communication channels and
 * refreshes the view. Every path hides the progress indicator.
 */
package app.registration;

import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.accounts.SecretCheckInformation;
import de.zalnolor.repository_contract.accounts.VerificationCodeInformation;

import app.functions.ThrowingBiConsumer;

public final class VerificationCodeConsumer implements ThrowingBiConsumer {
    // 0 handles the verification code request, any other value the secret check
    public final int type;
    public final RegistrationVerificationPresenter presenter;

    @Override
    public final void accept(Object v, Object e) {
        RegistrationVerificationPresenter presenter;
        switch (this.type) {
            case 0:
                presenter = this.presenter;
                VerificationCodeInformation codeInformation = (VerificationCodeInformation) v;
                Throwable throwable = (Throwable) e;
                // Counted before the error check, so failed requests also count; after the first
                // response isLoadingContracts turns false.
                presenter.attemptCount++;
                if (throwable != null) {
                    ApiEvent apiEvent = new ApiEvent();
                    if (throwable instanceof ApiErrorException) {
                        apiEvent.setApiError(((ApiErrorException) throwable).getApiError());
                    } else {
                        apiEvent.setThrowable(throwable);
                    }

                    // Unlike the step one and step two error tracking, the label here is the
                    // status message, not the API code.
                    presenter.errorHandler.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step2_verificationCode_error, apiEvent.getApiError() != null ? apiEvent.getApiError().getStatusMessage() : "");
                    presenter.view.hideProgress();
                    presenter.view.onApiEvent(apiEvent);
                    return;
                }
                presenter.errorHandler.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step2_verificationCode_success, "");
                presenter.view.showIntro();
                presenter.view.hideProgress();
                return;
            default:
                presenter = this.presenter;
                SecretCheckInformation secretCheckInformation = (SecretCheckInformation) v;
                Throwable throwable2 = (Throwable) e;
                if (throwable2 != null) {
                    ApiEvent apiEvent2 = new ApiEvent();
                    if (throwable2 instanceof ApiErrorException) {
                        apiEvent2.setApiError(((ApiErrorException) throwable2).getApiError());
                    } else {
                        apiEvent2.setThrowable(throwable2);
                    }

                    presenter.view.hideProgress();
                    presenter.view.onApiEvent(apiEvent2);
                    return;
                }
                // v is read only here, after the throwable was found null.
                presenter.repository.showCommunicationChannels(secretCheckInformation.getCommunicationChannels());
                presenter.view.refresh();
                presenter.view.hideProgress();
                return;
        }
    }

    public VerificationCodeConsumer(RegistrationVerificationPresenter registrationVerificationPresenter, int i) {
        this.type = i;
        this.presenter = registrationVerificationPresenter;
    }
}
