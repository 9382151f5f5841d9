/*
 * Backs the registration secret step: it keeps the typed secret and a verification input, tells
 * the view when a six-character secret is ready, and sends it. showTermsDialog sends the secret
 * through the SecretVerificationView. Only when the AuthRepository session is a MekSession does it
 * chain a ConnectContractToMek verification followed by a session refresh. Success goes to
 * ActionRunnable and failures go to AccountErrorConsumer, both given this presenter.
 */
package app.registration;

import android.annotation.SuppressLint;
import android.text.Spanned;

import androidx.databinding.BaseObservable;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.concurrent.TimeUnit;


import app.base.AccountErrorConsumer;

import app.model.ErrorMessageView;
import app.model.SecretVerificationView;
import app.model.TermsView;

import app.accountmanagement.ActionRunnable;

import app.request.ConnectContractToMek;

import auth.AuthRepository;
import auth.MekSession;

import menu2.CommonHelper;

import app.cysario.TrackingService;

import io.reactivex.Completable;

public class RegistrationSecretPresenter extends BaseObservable implements TermsView {
    public final ErrorMessageView view;
    public final SecretVerificationView repository;
    public final SchedulerProvider scheduler;
    public final TrackingService navigator;
    public final AuthRepository tracker;
    public Long lastAttemptTime;
    public String secretInput;
    public String verificationInput;
    public Spanned formattedSecret;

    public RegistrationSecretPresenter(ErrorMessageView errorMessageView,
                                       SecretVerificationView repository,
                                       SchedulerProvider schedulerProvider,
                                       TrackingService trackingService,
                                       AuthRepository authRepository) {
        this.view = errorMessageView;
        this.repository = repository;
        this.scheduler = schedulerProvider;
        this.navigator = trackingService;
        this.tracker = authRepository;
    }

    @Override
    public boolean isTermsVisible() {
        if (this.lastAttemptTime == null) {
            return false;
        }
        boolean z = true;
        // toMinutes truncates: 59 minutes 59 seconds since lastAttemptTime gives 59 and returns
        // true, while a full 60 minutes returns false.
        if (TimeUnit.MILLISECONDS.toMinutes(CommonHelper.getInstance().getLocalTimeMillis() - this.lastAttemptTime.longValue()) >= 60) {
            z = false;
        }
        return z;
    }

    @Override
    public String getTermsText() {
        return this.secretInput;
    }

    @Override
    public Spanned getFormattedTerms() {
        return this.formattedSecret;
    }

    @Override
    public boolean isTermsAccepted() {
        // Example: "123456" with formattedSecret null is accepted, "12345" is not, and any
        // non-null formattedSecret blocks acceptance.
        return this.secretInput != null && this.secretInput.length() == 6 && this.formattedSecret == null;
    }

    @Override
    public void showTitle(String input) {
        this.secretInput = input;
        // Clearing formattedSecret on new input lets isTermsAccepted turn true again; the two
        // property notifications make bound views re-read their values.
        this.formattedSecret = null;
        this.notifyPropertyChanged(22);
        this.notifyPropertyChanged(6);
    }

    @Override
    @SuppressLint("CheckResult")
    public void showTermsDialog() {
        this.view.clearError();
        SecretVerificationView c = this.repository;
        Completable sending = c.sendSecret(c.getContactInfo(), this.repository.getSecretType(), this.repository.getEmailAddress(), this.secretInput);
        // Without a MekSession the connect step stays this already completed Completable, so the
        // chain amounts to sending alone.
        Completable connect = Completable.complete();
        if (this.tracker.getSession() instanceof MekSession) {
            ConnectContractToMek connectRequest = new ConnectContractToMek(this.tracker.getSession().getSessionId(), this.verificationInput, this.secretInput, this.repository.getSecretType().ordinal(), this.repository.getEmailAddress());
            connect = this.repository.verifySecret(connectRequest).andThen(this.tracker.refreshSession());
        }
        // andThen starts connecting only after sending completes, and a failure in either part
        // reaches the error consumer.
        sending.andThen(connect).observeOn(this.scheduler.getComputationScheduler()).subscribe(new ActionRunnable(this), new AccountErrorConsumer(this));
    }

    @Override
    public void openTermsUrl(String input) {
        // Only stored here; showTermsDialog puts it into the ConnectContractToMek request, so if
        // it was never set, null goes into that request.
        this.verificationInput = input;
    }

    @Override
    public void hideTerms() {
        this.view.showGenericError();
    }
}
