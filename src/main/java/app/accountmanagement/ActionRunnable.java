/*
 * A single Action type that serves as many completion callbacks. Each constructor overload stores
 * its argument as the target together with a kind from 0 to 12. run switches on that kind, casts
 * the target back and performs the matching follow-up, such as updating a view, writing
 * preferences or starting a further request. The kind fixed at construction is the only link
 * between target type and branch. Several branches also cast fields of the target to narrower
 * types that must hold at run time.
 */
package app.accountmanagement;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.accountmanagement.AccountAppLinkContract$TokenAppLinkViewState;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;
import de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.cost.tile.CostTileCallback;
import app.cost.tile.CostTileDataPresenter;
import app.meterreading.CostTileView;
import dalmezo.DnbView;
import app.lorroren.LorroRenFormPresenter;
import app.logging.Logger;
import app.login.actions.LoginPresenter;
import app.meterreading6.MeterReadingController;
import app.network3.InstallmentPresenter;
import app.presentation.OnboardingPresenterContract;
import app.presentation.OnboardingWizardPresenter;
import app.registration.RegistrationSecretPresenter;
import app.survey2.NpsSurveyPresenter;
import app.survey2.SurveySettings;
import app.util.InstallmentEditorViewModel;

import profiling.permission.ProfilingPermissionPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;

import java.util.Objects;


public final class ActionRunnable implements Action
{
    /**
     * Selects the branch in run; only the constructors set it.
     */
    public final int kind;

    /**
     * Typed only as Object; run recovers the type from kind.
     */
    public final Object target;

    public ActionRunnable(AccountAppLinkPresenterImpl presenter)
    {
        this.kind = 0;
        this.target = presenter;
    }

    public ActionRunnable(NpsSurveyPresenter presenter)
    {
        this.kind = 1;
        this.target = presenter;
    }

    public ActionRunnable(SurveySettings surveySettings)
    {
        this.kind = 2;
        this.target = surveySettings;
    }

    public ActionRunnable(MeterReadingController controller)
    {
        this.kind = 3;
        this.target = controller;
    }

    public ActionRunnable(CostTileDataPresenter presenter)
    {
        this.kind = 4;
        this.target = presenter;
    }

    /**
     * run casts this target to CostTile, so the view passed must also be one.
     */
    public ActionRunnable(CostTileView tileView)
    {
        this.kind = 5;
        this.target = tileView;
    }

    public ActionRunnable(LoginPresenter presenter)
    {
        this.kind = 6;
        this.target = presenter;
    }

    public ActionRunnable(RegistrationSecretPresenter presenter)
    {
        this.kind = 7;
        this.target = presenter;
    }

    public ActionRunnable(ProfilingPermissionPresenter presenter)
    {
        this.kind = 8;
        this.target = presenter;
    }

    public ActionRunnable(DnbActivity activity)
    {
        this.kind = 9;
        this.target = activity;
    }

    /**
     * run casts this argument to OnboardingWizardPresenter, so other implementations of the
     * contract throw ClassCastException there.
     */
    public ActionRunnable(OnboardingPresenterContract presenter)
    {
        this.kind = 10;
        this.target = presenter;
    }

    public ActionRunnable(InstallmentEditorViewModel presenter)
    {
        this.kind = 11;
        this.target = presenter;
    }

    public ActionRunnable(LorroRenFormPresenter presenter)
    {
        this.kind = 12;
        this.target = presenter;
    }

    @Override
    public void run()
    {
        int titleId;
        switch (this.kind) {
            case 0:
                AccountAppLinkPresenterImpl presenter = (AccountAppLinkPresenterImpl) this.target;
                // Read when the check finishes, so the mode from the latest handleLink decides the
                // title and the token state.
                titleId = presenter.recoveryMode ? R.string.reset_password_title :
                        R.string.activation_title;
                presenter.view.showTitle(titleId);
                AccountAppLinkContract$TokenAppLinkViewState tokenState = presenter.recoveryMode ?
                        AccountAppLinkContract$TokenAppLinkViewState.VALID_RECOVERY_TOKEN :
                        AccountAppLinkContract$TokenAppLinkViewState.VALID_ACTIVATION_TOKEN;
                presenter.view.showTokenState(tokenState, presenter.recoveryMode);
                break;
            case 1:
                ((NpsSurveyPresenter) this.target).trackPresentation();
                break;
            case 2:
                // Logs the survey id of the stored settings; nothing else happens.
                Logger.log("Successfully tracked survey presentation for survey %s",
                        ((SurveySettings) this.target).surveyId);
                break;
            case 3:
                MeterReadingController controller = (MeterReadingController) this.target;
                controller.load();
                controller.view.showLoading();
                break;
            // Chains a second request: the check-data Single reports to CostTileCallback codes 1
            // and 2 for success and error. doFinally then runs a kind 5 ActionRunnable on the tile
            // after success, error or disposal.
            case 4:
                CostTileDataPresenter costTilePresenter = (CostTileDataPresenter) this.target;
                CompositeDisposable disposables = costTilePresenter.disposables;
                Single costs = costTilePresenter.scheduler.loadCheckData();
                ActionRunnable finallyAction = new ActionRunnable(costTilePresenter.tile);
                CostTileCallback onSuccess = new CostTileCallback(costTilePresenter, 1);
                CostTileCallback onError = new CostTileCallback(costTilePresenter, 2);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                // Subscribes with the tile's finally action
                costs.doFinally(finallyAction).subscribe(observer);
                // The observer joins the presenter's disposables, so disposing those also cancels
                // this request and triggers the finally action.
                disposables.add(observer);
                break;
            case 5:
                ((CostTile) this.target).dismissDialog();
                break;
            case 6:
                // Sales data is cleared first; the login view must be a BaseLoginActivity for the
                // progress-screen cast.
                LoginPresenter loginPresenter = (LoginPresenter) this.target;
                loginPresenter.preferences.clearAllSalesData();
                ((BaseLoginActivity) loginPresenter.loginView).openLoginProgress();
                break;
            case 7:
                RegistrationSecretPresenter registrationSecretPresenter =
                        (RegistrationSecretPresenter) this.target;
                // The entered secret is passed to setDeliveryAddress, and the error is hidden
                // before the step 3 success event is tracked with an empty second argument.
                registrationSecretPresenter.repository.setDeliveryAddress(registrationSecretPresenter.secretInput);
                registrationSecretPresenter.view.hideError();
                registrationSecretPresenter.navigator.trackFirebaseScreen(
                    KwhappFirebaseEvent.Registration_step3_success, "");
                registrationSecretPresenter.view.showNetworkError();
                break;
            case 8:
                ProfilingPermissionPresenter profilingPermissionPresenter =
                        (ProfilingPermissionPresenter) this.target;
                profilingPermissionPresenter.view.onSuccess();
                profilingPermissionPresenter.view.showLoading();
                break;
            // Both view calls cast the presenter's view to DnbView; the loading state is dismissed
            // before the view closes.
            case 9:
                InstallmentPresenter installmentPresenter =
                    ((DnbActivity) this.target).presenter;
                ((DnbView) installmentPresenter.view).dismissLoading();
                ((DnbView) installmentPresenter.view).close();
                break;
            // Friends onboarding data is cleared through the store's delegate, which must be a
            // SharedPreference. The non-customer onboarding flag is then stored as false before
            // the wizard finishes.
            case 10:
                OnboardingWizardPresenter onboardingPresenter =
                        (OnboardingWizardPresenter) this.target;
                ((SharedPreference) onboardingPresenter.store.delegate).clearAllFriendsOnboardingData();
                onboardingPresenter.preferences.savePreference(
                        SharedPreference.PREFERENCE_NONCUSTOMER_ONBOARDING_NEEDED, Boolean.FALSE);
                onboardingPresenter.view.finishWizard();
                break;
            case 11:
                InstallmentEditorViewModel viewModel = (InstallmentEditorViewModel) this.target;
                // The view must be a SyviVoInstallmentsEditorFragment; a list without an adapter
                // is skipped instead of refreshed.
                viewModel.navigator.navigateBack();
                RecyclerView.Adapter<?> adapter =
                        ((SyviVoInstallmentsEditorFragment) viewModel.view).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 12:
            // Also reached by any unmatched kind, though the constructors only set 0 to 12.
            default:
                LorroRenFormPresenter presenter2 = (LorroRenFormPresenter) this.target;
                // The input text is read into the title before clearInput runs.
                presenter2.view.setTitle(presenter2.view.getText());
                presenter2.view.clearInput();
                break;
        }
    }
}
