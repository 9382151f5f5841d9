/*
 * Presenter for the account link screen. It parses an incoming link into a token and a mode,
 * checks the token with the account service, and then lets the user set a password to either
 * activate the account or finish a password reset. handleLink sets token and recoveryMode, which
 * submit and sendActivationLink read later, so a link must be handled before either is called.
 * Requests switch to the computation scheduler and are kept in one CompositeDisposable that
 * onDestroy clears.
 */
package app.accountmanagement;

import android.net.Uri;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.CredentialsManagerImpl;
import de.zalnolor.incontrol.application.accountmanagement.AccountAppLinkContract$TokenAppLinkViewState;
import de.zalnolor.incontrol.data.events.ApiEventActivateAccount;
import de.zalnolor.incontrol.data.events.ApiEventResetPassword;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.base.AccountErrorConsumer;
import app.base.ScreenRunnable;
import app.base.ThrowableConsumer;
import app.repository.AccountService;
import de.HelpSupport;
import app.cysario.TrackingService;

import io.reactivex.disposables.CompositeDisposable;

public class AccountAppLinkPresenterImpl implements AccountAppLinkPresenter {

    /**
     * Link from construction; it is parsed again on every onResume.
     */
    public final Uri uri;

    public AccountAppLinkView view;

    public AccountService accountRepository;
    public CredentialsManagerImpl credentialsManager;

    /**
     * Set by handleLink and null when the link carries none; submit and sendActivationLink send it
     * as is.
     */
    public String token;
    public String password;
    /**
     * Keeps its previous value when a link has no path, since handleLink only assigns it inside
     * that check.
     */
    public boolean recoveryMode;

    /**
     * Holds every request subscription; clear in onDestroy disposes them and leaves the container
     * reusable.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public SchedulerProvider schedulers;
    public final TrackingService errorHandler;
    public final HelpSupport tracker;

    public AccountAppLinkPresenterImpl(AccountAppLinkView view,
                                       Uri uri,
                                       AccountService accountRepository,
                                       SchedulerProvider schedulerProvider,
                                       CredentialsManagerImpl credentialsManager,
                                       HelpSupport tracker,
                                       TrackingService errorHandler) {
        this.view = view;
        this.uri = uri;
        this.accountRepository = accountRepository;
        this.schedulers = schedulerProvider;
        this.credentialsManager = credentialsManager;
        this.tracker = tracker;
        this.errorHandler = errorHandler;
    }

    /**
     * Stores the value without checks; isFormValid decides later whether it is usable.
     */
    @Override
    public void setPassword(String password) {
        this.password = password;
        view.refresh();
    }

    /**
     * In both modes a non-empty password is required,
     * so null or "" gives false.
     */
    @Override
    public boolean isFormValid() {
        return password != null && password.length() > 0;
    }

    @Override
    public String getPassword() {
        return password;
    }

    /**
     * The mode comes from the last handleLink: recovery sends token and password as a reset,
     * otherwise as an activation. Each call adds a new subscription, so repeated submits each send
     * a request.
     */
    @Override
    public void submit() {
        if (recoveryMode) {
            view.showProgressMessage(R.string.reset_password_progress_message);
            tracker.addBreadcrumb("API: Passwort festlegen");
            disposables.add(accountRepository.requestPasswordReset(token, password)
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(PasswordResetConsumer.INSTANCE));
        }

        else {
            view.showProgressMessage(R.string.activation_progress_message);
            tracker.addBreadcrumb("API: Account aktivieren");
            disposables.add(accountRepository.fetchActivationInfo(token, password)
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(ActivationConsumer.activationResult));
        }
    }

    @Override
    public boolean isRecoveryMode() {
        return recoveryMode;
    }

    /**
     * Progress is hidden in every case. On success both the data and its activation code must be
     * non-null, otherwise nothing more happens. The activation code is saved with the current
     * password before the account-exists state is shown and the screen finishes.
     */
    @Override
    public void onActivateAccountResult(ApiEventActivateAccount apiEvent) {
        view.hideProgress();
        if (apiEvent.isError()) {
            view.showError(apiEvent);
            ApiErrorTrackingKt.trackApiEventError(errorHandler, apiEvent);
        } else if (apiEvent.getData() != null &&
                apiEvent.getData().getActivationCode() != null) {
            view.showActivationSuccess();
            credentialsManager.saveCredentials(apiEvent.getData().getActivationCode(), password);
            // A null API code gives false here. The flag is true only for
            // exactly that code string.
            boolean fromFriends = "807".equals(apiEvent.getData().getApiCode());
            view.showAccountExistsState(fromFriends);
            view.finishWithResult();
        }
    }

    @Override
    public void onSendActivationLinkResult(ApiEventSendActivationLink apiEvent) {
        view.hideProgress();
        if (apiEvent.isError()) {
            view.showError(apiEvent);
            ApiErrorTrackingKt.trackApiEventError(errorHandler, apiEvent);
        } else {
            view.showSendLinkSuccess(apiEvent);
        }
    }

    /**
     * Parses the link passed in and leaves the stored uri untouched.
     */
    @Override
    public void onLinkReceived(Uri uri) {
        view.hideProgress();
        handleLink(uri);
    }

    /**
     * Recovery mode asks for the secret behind the token to be removed; otherwise the token is
     * sent with the stored username. Both paths report through shared ScreenRunnable and
     * ThrowableConsumer instances.
     */
    @Override
    public void sendActivationLink() {
        view.showProgressMessage(R.string.activation_send_link_message);
        if (recoveryMode) {
            tracker.addBreadcrumb("API: Passwort zur\u00fccksetzen");
            disposables.add(accountRepository.removeSecret(token).observeOn(schedulers.getComputationScheduler())
                    .subscribe(ScreenRunnable.resetPasswordSent, ThrowableConsumer.resetPasswordError));
        } else {
            tracker.addBreadcrumb("API: Aktivierungsemail senden");
            disposables.add(accountRepository.updatePassword(token, credentialsManager.getUsername())
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(ScreenRunnable.activationSent, ThrowableConsumer.activationError));
        }
    }

    @Override
    public void cancel() {
        view.finishWithResult();
    }

    @Override
    public void navigateToLogin() {
        view.showLoginScreen();
    }

    @Override
    public void onResetPasswordResult(ApiEventResetPassword apiEvent) {
        view.hideProgress();
        if (apiEvent.isError()) {
            view.showError(apiEvent);
            ApiErrorTrackingKt.trackApiEventError(errorHandler, apiEvent);
        } else {
            // True when the response has no data or its account type is 1; for example, type 2
            // gives false.
            boolean isBusiness = (apiEvent.getData() == null ||
                    apiEvent.getData().getAccountType() == 1);
            view.showPasswordResetDone(isBusiness);
        }
    }

    /**
     * Example: a path ending in passwort-vergessen/xyz sets recoveryMode, is not an online path,
     * and takes xyz, the last segment, as the token. A path holding either online marker instead
     * reads the token query parameter, which yields null when absent.
     */
    public final void handleLink(Uri uri) {
        boolean onlineToken = false;
        // Only shown when recoveryMode is true; otherwise the activation title is used.
        int tokenTitle = R.string.reset_password_title;

        if (uri != null) {
            String path = uri.getPath();
            if (path != null) {
                onlineToken = path.contains("mein-yello") ||
                        path.contains("benutzerverwaltung/accountaktivieren");
                recoveryMode = path.contains("passwort-vergessen");
            }
            if (onlineToken)
                token = uri.getQueryParameter("token");
            else
                token = uri.getLastPathSegment();
            // A found token is checked remotely. On success ActionRunnable kind 0 shows the title
            // and the valid-token state, and errors go to AccountErrorConsumer with this
            // presenter.
            if (token != null) {
                view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.CHECKING_TOKEN, recoveryMode);
                tracker.addBreadcrumb("API: Aktivierungstoken pr\u00fcfen");
                disposables.add(accountRepository.checkActivationToken(token)
                        .observeOn(schedulers.getComputationScheduler())
                        .subscribe(new ActionRunnable(this),
                                new AccountErrorConsumer(this)));
            } else {
                view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.INVALID_TOKEN, recoveryMode);
                view.showTitle(!recoveryMode ? R.string.activation_title : tokenTitle);
            }
        } else {
            // No link at all is treated the same as a link without a token.
            view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.INVALID_TOKEN, recoveryMode);
            view.showTitle(!recoveryMode ? R.string.activation_title : tokenTitle);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void onResume() {
        // Each resume runs the full parse and a fresh token check, adding another subscription.
        handleLink(uri);
    }
}
