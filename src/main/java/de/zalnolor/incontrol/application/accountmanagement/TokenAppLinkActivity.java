/*
 * Runs the screen opened from an account activation or password recovery link and renders whatever
 * the presenter reports. onCreate builds the data binding and the presenter from the launching
 * intent's URI, and onNewIntent passes any later link URI to that same presenter. API results
 * arrive as event-bus events: each onEvent overload logs an analytics screen event and then hands
 * the event to the matching presenter method. viewState is written by showTokenState and read back
 * through getViewState. At most one progress dialog is referenced at a time.
 */
package de.zalnolor.incontrol.application.accountmanagement;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.accountmanagement.AccountAppLinkPresenter;
import app.accountmanagement.AccountAppLinkPresenterImpl;
import app.accountmanagement.AccountAppLinkView;
import app.databinding.FormWithDescriptionBinding;
import app.navigation3.AppNavigator;
import app.repository.AccountService;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.CredentialsManagerImpl;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventActivateAccount;
import de.zalnolor.incontrol.data.events.ApiEventResetPassword;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import org.greenrobot.eventbus.Subscribe;

public class TokenAppLinkActivity extends BaseActivity implements AccountAppLinkView {

    /**
     * Stays CHECKING_TOKEN until the presenter first calls showTokenState.
     */
    public AccountAppLinkContract$TokenAppLinkViewState viewState = AccountAppLinkContract$TokenAppLinkViewState.CHECKING_TOKEN;
    public Toolbar toolbar;
    public AppNavigator navigator;
    public AccountService accountService;
    public SchedulerProvider schedulerProvider;
    public CredentialsManagerImpl credentialsManager;
    public LogoutUserUseCase logoutUserUseCase;
    public FormWithDescriptionBinding binding;
    /**
     * Built during field initialisation with this activity, which is before onCreate runs.
     */
    public ToolbarController toolbarHelper = new ToolbarController(this);
    public ProgressIndicatorDialog progressDialog;

    public StateMessageView stateMessageView;
    public AccountAppLinkPresenter presenter;
    /**
     * Set only by showResetError and returned by getEmail, so it stays null until a reset error
     * has arrived.
     */
    public String statusMessage;

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ApiEventActivateAccount event) {
        // The API code is sent only when an API error object is present; otherwise an empty string
        // goes out as the code.
        if (event.isError()) deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.AccountActivation_error,
                event.getApiError() != null ? event.getApiError().getApiCode() : "");
        // The presenter receives the event whether or not it is an error.
        presenter.onActivateAccountResult(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An already running instance gets a new link here, and its URI replaces nothing but is
        // passed to the existing presenter.
        presenter.onLinkReceived(intent.getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any progress dialog is dismissed once the screen is no longer visible.
        hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies when the window content
        // is created.
        setTheme(R.style.InControlTheme);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_token_app_link);
        stateMessageView = binding.stateMessage;
        toolbar = binding.toolbar.toolbar;
        toolbarHelper.setupTitleToolbar(toolbar, "");
        // The presenter gets the injected fields as they stand at this point, so they must be
        // assigned before onCreate.
        presenter = new AccountAppLinkPresenterImpl(this, getIntent().getData(),
                accountService, schedulerProvider, credentialsManager, dialogHelper, deepLinkHandler);
        // The binding takes the implementation type, so this cast requires presenter to be an
        // AccountAppLinkPresenterImpl.
        binding.setPrimaryModel((AccountAppLinkPresenterImpl) presenter);
        binding.setSecondaryModel(this);
        binding.infoBox.setText(getString(R.string.account_activation_password_hint_sublabel));
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showTitle(int titleResId) {
        toolbarHelper.setupTitleToolbar(toolbar, getString(titleResId));
    }

    @Override
    public void showTokenState(AccountAppLinkContract$TokenAppLinkViewState viewState, boolean isRecovery) {
        // This switch only names the analytics screen, and any other state, such as
        // CHECKING_TOKEN, sets no name. For expired or invalid tokens, isRecovery picks between
        // the recovery name and the activation name.
        switch (viewState) {
            case VALID_ACTIVATION_TOKEN:
                deepLinkHandler.setScreenName("ActivationLinkValid");
                break;
            case VALID_RECOVERY_TOKEN:
                deepLinkHandler.setScreenName("PasswordRecoveryLinkValid");
                break;
            case EXPIRED_TOKEN:
                deepLinkHandler.setScreenName(isRecovery ? "PasswordRecoveryLinkExpired" : "ActivationLinkExpired");
                break;
            case INVALID_TOKEN:
                deepLinkHandler.setScreenName(isRecovery ? "PasswordRecoveryLinkInvalid" : "ActivationLinkInvalid");
                break;
        }
        // The state is stored first so that the re-evaluated binding sees the new value.
        this.viewState = viewState;
        binding.invalidateAll();
    }

    @Override
    public void finishWithResult() {
        navigator.openSearch(this);
    }

    @Override
    public void showPasswordResetDone(boolean loginAfterReset) {
        navigator.openCockpit(this);
    }

    @Override
    public void showSendLinkSuccess(ApiEvent<?, ?> event) {
        // The success message appears only when the event carries no API error; otherwise nothing
        // is shown here.
        if (!event.isApiError()) {
            stateMessageView.showSuccess(getString(R.string.Activation_link_send_request_success_message), true);
        }
    }

    @Override
    public void showResetError(ApiEvent<?, ?> apiEvent) {
        statusMessage = apiEvent.getStatusMessage(this);
    }

    @Override
    public void showError(ApiEvent<?, ?> event) {
        stateMessageView.showError(event.getStatusMessage(this), true);
        // Only API code "806" also puts the status message onto the input field as its error.
        if (event.getApiError() != null && event.getApiError().getApiCode().equals("806"))
            binding.inputLayout.setError(event.getStatusMessage(this));
    }

    @Override
    public void showActivationSuccess() {
        // subscribe() starts the logout, and its result is not observed.
        logoutUserUseCase.logout().subscribe();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ApiEventSendActivationLink event) {
        // isRecoveryMode picks between the recovery and activation variants of both the error
        // event and the success event.
        if (event.isError()) deepLinkHandler.trackFirebaseScreen(presenter.isRecoveryMode() ?
                KwhappFirebaseEvent.PasswordRecovery_link_error :
                KwhappFirebaseEvent.AccountActivation_recoverLink_error,
                event.getApiError() != null ? event.getApiError().getApiCode() : "");
        else {
            deepLinkHandler.trackFirebaseScreen(presenter.isRecoveryMode() ?
                    KwhappFirebaseEvent.PasswordRecovery_link_success :
                    KwhappFirebaseEvent.AccountActivation_recoverLink_success, "");
        }
        presenter.onSendActivationLinkResult(event);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ApiEventResetPassword event) {
        if (event.isError()) deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.PasswordRecovery_reset_error,
                event.getApiError() != null ? event.getApiError().getApiCode() : "");
        else {
            deepLinkHandler.trackFirebaseScreen(KwhappFirebaseEvent.PasswordRecovery_reset_success, "");
        }
        presenter.onResetPasswordResult(event);
    }

    @Override
    public void refresh() {
        binding.invalidateAll();
    }

    @Override
    public void showLoginScreen() {
        navigator.openStart(this);
        // Finishing removes this screen, so going back does not return to the link screen.
        finish();
    }

    @Override
    public void showAccountExistsState(boolean hasContractToAdd) {
        // Only tracking happens here: hasContractToAdd selects the customer or friend variant for
        // both Adjust and Firebase.
        deepLinkHandler.trackAdjustEvent(hasContractToAdd ?
                KwhappAdjustEvent.AccountActivation_success_customer :
                KwhappAdjustEvent.AccountActivation_success_friend);
        deepLinkHandler.trackFirebaseScreen(hasContractToAdd ?
                KwhappFirebaseEvent.AccountActivation_success_customer :
                KwhappFirebaseEvent.AccountActivation_success_friend, "");
    }

    @Override
    public AccountAppLinkContract$TokenAppLinkViewState getViewState() {
        return viewState;
    }

    @Override
    public void showProgressMessage(int stringResId) {
        // The previous dialog is dismissed before its reference is overwritten, so it cannot be
        // left showing with nothing able to dismiss it.
        hideProgress();
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.title = getString(stringResId);
        progressDialog = dialogBuilder.createProgressDialog();
        progressDialog.show();
    }

    @Override
    public String getEmail() {
        // Returns statusMessage, which is the text set by showResetError.
        return statusMessage;
    }
}
