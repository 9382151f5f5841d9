/*
 * Runs one of sixteen reactions to a value passed to accept, chosen by the kind that the
 * constructor records next to its target. Each constructor overload stores its argument as an
 * Object with a fixed kind from 0 to 15. accept then casts both the target and the incoming value
 * back to the types that branch expects. Most branches take a Throwable and turn it into view
 * updates, logging or tracking. Others take a logout result, a map of event parameters or an
 * Optional, and a value of any other type ends in a ClassCastException.
 */
package app.base;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.account_merge.AccountMergeActivity;
import de.zalnolor.incontrol.application.accountmanagement.AccountAppLinkContract$TokenAppLinkViewState;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventCheckActivationToken;
import de.zalnolor.incontrol.data.events.ApiEventSaveOnboarding;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import java.util.Optional;
import java.util.function.Consumer;

import java.util.HashMap;

import app.accountmanagement.AccountAppLinkPresenterImpl;
import app.cost.tile.CostTileDataPresenter;
import app.functions.ThrowingConsumer;
import app.installment2.CostTileHolder;
import app.login.actions.LoginPresenter;
import app.meterreading.presenter.MeterReadingPresenter;
import app.meterreading6.MeterReadingController;
import app.presentation.OnboardingPresenterContract;
import app.presentation.OnboardingWizardPresenter;
import app.registration.RegistrationSecretPresenter;
import app.survey2.SurveySettings;
import app.util.InstallmentEditorViewModel;
import logging.Logger;
import menu2.CommonHelper;
import profiling.permission.ProfilingPermissionPresenter;
import ui.actions.DeferredClickAction;

public final class AccountErrorConsumer implements ThrowingConsumer {

    /**
     * Branch selector for accept. Only the constructors set it, each to one value from 0 to 15, so
     * the default branch runs only for kind 15.
     */
    public final int kind;
    /**
     * Stored as Object so one class can serve every overload; accept casts it back to the type
     * that matches kind.
     */
    public final Object target;

    public AccountErrorConsumer(ContractLoadTask target) { this.kind = 0; this.target = target; }

    public AccountErrorConsumer(MainActivity target) { this.kind = 1; this.target = target; }

    public AccountErrorConsumer(AccountMergeActivity target) { this.kind = 2; this.target = target; }

    public AccountErrorConsumer(AccountAppLinkPresenterImpl target) { this.kind = 3; this.target = target; }

    public AccountErrorConsumer(SurveySettings target) { this.kind = 4; this.target = target; }

    public AccountErrorConsumer(ErrorHandlerProvider target) { this.kind = 5; this.target = target; }

    public AccountErrorConsumer(MeterReadingController target) { this.kind = 6; this.target = target; }

    public AccountErrorConsumer(DataLoadingActivity target) { this.kind = 7; this.target = target; }

    public AccountErrorConsumer(LoginPresenter target) { this.kind = 8; this.target = target; }

    public AccountErrorConsumer(RegistrationSecretPresenter target) { this.kind = 9; this.target = target; }

    public AccountErrorConsumer(ProfilingPermissionPresenter target) { this.kind = 10; this.target = target; }

    public AccountErrorConsumer(OnboardingPresenterContract target) { this.kind = 11; this.target = target; }

    public AccountErrorConsumer(InstallmentEditorViewModel target) { this.kind = 12; this.target = target; }

    public AccountErrorConsumer(Consumer target) { this.kind = 13; this.target = target; }

    public AccountErrorConsumer(MeterReadingPresenter target) { this.kind = 14; this.target = target; }

    /**
     * Kind 15 has no case label of its own and is handled by the default branch.
     */
    public AccountErrorConsumer(CostTileHolder target) { this.kind = 15; this.target = target; }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            // Turns the refresh indicator on and ignores the incoming value.
            case 0:
            {
                ((ContractLoadTask)target).view.setRefreshing(true);
                return;
            }

            case 1:
            {
                // The value must be a HashMap of string pairs. It is passed unchanged as the
                // parameters of a tracking event with a fixed event path.
                HashMap<String, String> refAccountNumber = (HashMap<String, String>) object;

                MainActivity activity = (MainActivity)target;

                activity.deepLinkHandler.trackQuatatoEvent(
                        "/GetNBA/Z\u00e4hlerstand",
                        refAccountNumber);

                return;
            }

            case 2:
            {
                // Success opens the search screen and failure shows an unknown-error warning. Any
                // other result type is treated as impossible and throws an AssertionError.
                LogoutUserUseCase.LogoutUseCaseResult logoutUseCaseResult =
                        (LogoutUserUseCase.LogoutUseCaseResult) object;

                AccountMergeActivity activity = (AccountMergeActivity)target;

                if (logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess) {
                    activity.appActions.openSearch(activity);
                } else if (logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure) {
                    activity.showWarning(activity.getString(R.string.unknown_error_message));
                } else {
                    throw new AssertionError();
                }

                return;
            }

            case 3:
            {
                AccountAppLinkPresenterImpl account =
                        (AccountAppLinkPresenterImpl)target;

                // The value must be a Throwable. It is wrapped in an activation-token event so the
                // branches below can read its API code.
                Throwable error = (Throwable) object;

                ApiEvent<ApiResponse, ApiResponse> event = new ApiEventCheckActivationToken();

                // An ApiErrorException supplies its API error payload and any other throwable is
                // stored as it is, so only API errors carry a code to compare.
                if (error instanceof ApiErrorException) {
                    event.setApiError(((ApiErrorException) error).getApiError());
                } else {
                    event.setThrowable(error);
                }

                ApiResponse apiError = event.getApiError();
                // A payload with a null code falls through to the generic error branch. Code "804" shows the reset
                // error and the expired state; "862" shows the used state without the reset error.
                if (apiError != null && "804".equals(apiError.getApiCode())) {
                    // The title is the activation title outside recovery mode and the
                    // reset-password title inside it. Every branch sets the title, each at a
                    // different point in its sequence of calls.
                    account.view.showTitle(!account.recoveryMode ? R.string.activation_title : R.string.reset_password_title);
                    account.view.showResetError(event);
                    account.view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.EXPIRED_TOKEN, account.recoveryMode);
                    ApiErrorTrackingKt.trackApiEventError(account.errorHandler, event);
                } else if (apiError != null && "862".equals(apiError.getApiCode())) {
                    account.view.showTitle(!account.recoveryMode ? R.string.activation_title : R.string.reset_password_title);
                    account.view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.USED_ACTIVATION_TOKEN, account.recoveryMode);
                    ApiErrorTrackingKt.trackApiEventError(account.errorHandler, event);
                } else if (event.isError()) {
                    account.view.showResetError(event);
                    account.view.showTokenState(AccountAppLinkContract$TokenAppLinkViewState.INVALID_TOKEN, account.recoveryMode);
                    account.view.showTitle(!account.recoveryMode ? R.string.activation_title : R.string.reset_password_title);
                    ApiErrorTrackingKt.trackApiEventError(account.errorHandler, event);
                } else {
                    account.view.showTitle(!account.recoveryMode ? R.string.activation_title : R.string.reset_password_title);
                    account.view.showTokenState(account.recoveryMode ?
                            AccountAppLinkContract$TokenAppLinkViewState.VALID_RECOVERY_TOKEN :
                            AccountAppLinkContract$TokenAppLinkViewState.VALID_ACTIVATION_TOKEN, account.recoveryMode);
                }

                return;
            }

            case 4:
            {
                // Logs the throwable with the target's survey id filled into the message.
                Logger.logFormatted(
                        (Throwable) object,
                        "Failed to track survey presentation for survey %s",
                        ((SurveySettings)target).surveyId);
                return;
            }

            // Shows a fixed error message from resources and does not use the incoming value.
            case 5:
            {
                ((ErrorHandlerProvider)target).showErrorCode(R.string.teaser_dialog_result_handling_error_message);
                return;
            }

            case 6:
            {
                Throwable error = (Throwable) object;

                MeterReadingController controller = (MeterReadingController)target;

                // The navigator decides how the throwable is shown, using the controller's view.
                controller.navigator.handleError( error, controller.view);

                return;
            }

            case 7:
            {
                LogoutUserUseCase.LogoutUseCaseResult logoutUseCaseResult = (LogoutUserUseCase.LogoutUseCaseResult) object;

                DataLoadingActivity activity = (DataLoadingActivity)target;

                // Same outcomes as kind 2, except that a failure shows a long Toast instead of a
                // warning.
                if (logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess) {
                    activity.appActions.openSearch(activity);
                } else if (logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure) {
                    Toast.makeText(
                            activity,
                            R.string.unknown_error_message,
                            Toast.LENGTH_LONG).show();
                } else {
                    throw new AssertionError();
                }

                return;
            }

            case 8:
            {
                Throwable error = (Throwable) object;

                LoginPresenter presenter = (LoginPresenter)target;

                // Logs first, then reaches showDataLoadingFailed by casting the login view to
                // BaseLoginActivity, so the view must be of that type.
                Logger.logMessage(error,"Failed to login");
                ((BaseLoginActivity)presenter.loginView)
                        .showDataLoadingFailed();

                return;
            }

            case 9:
            {
                RegistrationSecretPresenter presenter = (RegistrationSecretPresenter)target;

                Throwable error = (Throwable) object;

                ApiEvent<ApiResponse, ApiResponse> event = new ApiEvent<>();

                // Stays null for any throwable that is not an ApiErrorException, and the Firebase
                // event then gets an empty string as its status message.
                ApiResponse apiResponse = null;

                if (error instanceof ApiErrorException) {
                    apiResponse = ((ApiErrorException) error).getApiError();
                    event.setApiError(apiResponse);
                } else {
                    event.setThrowable(error);
                }

                // The view turns the event into an error message, which is parsed as HTML and
                // stored in formattedSecret.
                presenter.formattedSecret = Html.fromHtml(presenter.view.getErrorMessage(event));

                presenter.navigator.trackFirebaseEvent(
                        KwhappFirebaseEvent.Registration_step3_error,
                        apiResponse != null ? apiResponse.getStatusMessage() : "");

                ApiErrorTrackingKt.trackApiEventError(presenter.navigator, event);

                // API code 2113 also stamps the attempt time from the local clock and notifies
                // property 1. Properties 6 and 22 are notified on every error.
                if (event.isApiError() &&
                        "2113".equals(event.getApiError().getApiCode())) {
                    presenter.lastAttemptTime = CommonHelper.getInstance().getLocalTimeMillis();
                    presenter.notifyPropertyChanged(1);
                }

                presenter.notifyPropertyChanged(6);
                presenter.notifyPropertyChanged(22);
                presenter.view.hideError();

                return;
            }

            case 10:
            {
                ProfilingPermissionPresenter presenter =
                        (ProfilingPermissionPresenter)target;

                // Calls onSuccess and then showError on the view, in that order, without using the
                // incoming value.
                presenter.view.onSuccess();
                presenter.view.showError();

                return;
            }

            case 11:
            {
                Throwable error = (Throwable) object;

                OnboardingPresenterContract presenter = (OnboardingPresenterContract)target;

                // The presenter must be an OnboardingWizardPresenter to reach its view. The
                // throwable is wrapped in a save-onboarding event for that view.
                OnboardingWizardPresenter wizard = (OnboardingWizardPresenter) presenter;

                wizard
                        .view
                        .handleEvent(
                                new ApiEventSaveOnboarding(
                                        error));

                return;
            }

            case 12:
            {
                Throwable error = (Throwable) object;

                // The view must be a SyviVoInstallmentsEditorFragment. Its loading dialog is
                // dismissed before the navigator handles the wrapped throwable.
                InstallmentEditorViewModel viewModel = (InstallmentEditorViewModel)target;
                ((SyviVoInstallmentsEditorFragment)viewModel.view).dismissLoadingDialog();

                viewModel.navigator.handleEvent(new ApiEventSaveOnboarding(error));

                return;
            }

            // Drops the incoming value and calls the target consumer with null.
            case 13:
            {
                ((Consumer)target).accept(null);

                return;
            }

            case 14:
            {
                // Logs the throwable, then shows the new-meter-reading button again with the
                // submit action. The third argument is true only while the contract source is not
                // locked.
                Logger.logThrowable((Throwable) object);

                MeterReadingPresenter presenter = (MeterReadingPresenter)target;

                presenter.button.showButton(
                        R.string.button_label_enter_new_meter_reading,
                        presenter.submitAction, !presenter.contractSource.isLocked(), false);

                return;
            }

            default:
            {
                // The value must be an Optional; it is passed, together with the tile, to the
                // click action behind the link.
                Optional installment = (Optional) object;

                CostTileHolder holder = (CostTileHolder)target;

                // The holder must be a CostTileDataPresenter, and its tile must be a CostTile.
                CostTile tile =
                        (CostTile)
                                ((CostTileDataPresenter) holder).tile;

                tile
                        .binding
                        .linkText
                        .setLinkText(
                                tile.getString2(R.string.cta_label_show_energy_check),
                                new DeferredClickAction(tile, installment),
                                R.color.card_text_inactive);

                // The link gets the energy-check label and the inactive colour before it is made
                // visible.
                tile.binding.linkText.setVisibility(View.VISIBLE);

                return;
            }
        }
    }

}
