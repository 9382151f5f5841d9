/*
 * Backs the credentials step of customer registration and submits the registration. The view
 * pushes input through setFieldEnabled, which stores email and emailValid, and through
 * showFieldError, which stores currentEmail and termsAccepted; each call is followed by a refresh.
 * isFormValid and showDialog share one gate: emailValid and termsAccepted must both be true.
 * showDialog then hands the collected values to submitSecretRegistration, and the answer comes
 * back through onRegisterEvent. clearFields and showProgress open documents through the
 * ShareLauncherBase.
 */
package app.registration;

import androidx.databinding.BaseObservable;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.data.events.ApiEventRegister;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.Util;

import app.base.ErrorLogConsumer;

import app.model.AccountRegistrationView;
import app.model.RegistrationFlowView;
import app.model.SecretVerificationView;

import app.accountmanagement.ForgotPasswordTask;

import app.resources.ShareLauncherBase;
import app.resources.StringProvider;

import app.cysario.TrackingService;

public abstract class RegistrationCredentialsPresenter extends BaseObservable implements AccountRegistrationView {

    public final RegistrationFlowView view;
    public final SecretVerificationView navigator;
    public final StringProvider resourceProvider;
    public final ShareLauncherBase pdfLinkHandler;
    public final TrackingService errorHandler;
    public final String initialEmail;
    public final boolean mandatoryFlag;
    public final String ageInput;
    public final String userName;
    /**
     * Set by setTermsChecked, read by isTermsAccepted and sent as the last submit argument; it
     * does not gate showDialog.
     */
    public boolean marketingAccepted;
    /**
     * Set by the flag of showFieldError and returned by isPasswordVisible; it is half of the
     * submit gate.
     */
    public boolean termsAccepted;
    public boolean emailValid;
    public String currentEmail;
    public String email;

    public RegistrationCredentialsPresenter(RegistrationFlowView view,
                                            SecretVerificationView navigator,
                                            StringProvider resourceProvider,
                                            ShareLauncherBase pdfLinkHandler,
                                            TrackingService errorHandler) {
        this.view = view;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.pdfLinkHandler = pdfLinkHandler;
        this.errorHandler = errorHandler;
        // The four final fields assigned here keep these values for the presenter's lifetime. The
        // navigator's password, secret type and e-mail are instead read when submitting.
        this.initialEmail = navigator.getVerificationCode();
        this.mandatoryFlag = navigator.isVerificationRequired();
        this.ageInput = navigator.getContractNumber();
        this.userName = navigator.getPhoneNumber();
        this.currentEmail = navigator.getSecretLabel();
    }

    @Override
    public String getInput() {
        return currentEmail;
    }

    @Override
    public void onStart() {
        this.view.showStep(BaseRegistrationContract$CustomerRegistrationStep.CREDENTIALS);
    }

    @Override
    public void navigateBack() {
        this.view.showWelcome();
    }

    @Override
    public void setFieldEnabled(String input, boolean isEnabled) {
        this.email = input;
        this.emailValid = isEnabled;
        this.view.refresh();
    }

    @Override
    public boolean isPasswordVisible() {
        return this.termsAccepted;
    }

    @Override
    public void clearFields() {
        // When openDocument returns false the view shows an error; the chooser title comes from
        // the uri_laucher_chooser_pdf string.
        if (!this.pdfLinkHandler.openDocument(this.pdfLinkHandler.getPrimaryUri(), this.resourceProvider.getString(R.string.uri_laucher_chooser_pdf))) {
            this.view.showError();
        }
    }

    @Override
    public void hideKeyboard() {
        this.view.showMessage(this.userName);
    }

    @Override
    public final void showDialog() {
        // If either flag is false the call does nothing and shows no error; for example a valid
        // e-mail with termsAccepted false submits nothing.
        if (this.emailValid && this.termsAccepted) {
            this.view.showProgress();
            if (this.mandatoryFlag) {
                this.view.navigateBack();
            }
            // currentEmail fills the first two parameters, email the third and marketingAccepted
            // the last; success and failure go to shared static handlers.
            this.navigator.submitSecretRegistration(
                    this.currentEmail,
                    this.currentEmail,
                    this.email,
                    this.initialEmail,
                    this.ageInput,
                    this.navigator.getPassword(),
                    this.navigator.getSecretType(),
                    this.navigator.getEmailAddress(),
                    this.marketingAccepted
            ).subscribe(ForgotPasswordTask.registrationSuccess, ErrorLogConsumer.LOG_REGISTRATION_FAILED);
        }
    }

    @Override
    public void showProgress() {
        // Opens the ShareLauncherBase's fallback URI through a view intent from Util; no progress
        // indicator is involved.
        this.pdfLinkHandler.startIntent(Util.createViewIntent(this.pdfLinkHandler.getFallbackUri()));
    }

    @Override
    public boolean isInputEnabled() {
        return this.mandatoryFlag;
    }

    @Override
    public boolean isEmailAvailable() {
        return this.emailValid;
    }

    @Override
    public boolean isTermsAccepted() {
        return this.marketingAccepted;
    }

    @Override
    public void setTermsChecked(boolean hasAcceptedTerms) {
        this.marketingAccepted = hasAcceptedTerms;
    }

    @Override
    public boolean isFormValid() {
        return this.emailValid && this.termsAccepted;
    }

    @Override
    public void onRegisterEvent(ApiEventRegister event) {
        // On error, progress is hidden before the view handles the event and the error is tracked.
        // On success the navigator's secret is reset first, then the response data and
        // currentEmail, passed twice, go to showApiError.
        if (event.isError()) {
            this.view.hideProgress();
            this.view.handleRegisterEvent(event);
            ApiErrorTrackingKt.trackApiEventError(this.errorHandler, event);
        } else {
            this.navigator.resetSecret();
            this.view.hideProgress();
            this.view.showApiError(event.getData(), this.currentEmail, this.currentEmail);
        }
    }

    @Override
    public void showFieldError(String inputValue, boolean hasError) {
        this.currentEmail = inputValue;
        this.termsAccepted = hasError;
        this.view.refresh();
    }
}
