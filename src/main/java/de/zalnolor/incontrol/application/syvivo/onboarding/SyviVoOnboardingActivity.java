/*
 * Runs the price-comparison onboarding wizard: it creates an OnboardingWizardPresenter and shows
 * each step as a pushed fragment, and the step fragments call back into it as the wizard's view.
 * On a fresh start the intent action picks the entry point. Forward moves go through onNext, which
 * records the next step's name in the presenter's store and pushes its fragment through onBack, so
 * CONSUMPTION leads to INSTALLMENTS, then BILLING_PERIOD, then PRICES. The last step and the skip
 * paths save through showConsumptionData, which shows a progress dialog while the repository
 * request runs. A sync-finished broadcast, received between onStart and onStop, then either opens
 * the main screen or shows the event's warning.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.account.TrackingSettingsResolver;
import app.accountmanagement.ActionRunnable;
import app.base.AccountErrorConsumer;
import app.base.ResultCallback;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import io.reactivex.disposables.Disposable;
import app.navigation2.StepAnimationStateConsumer;
import app.presentation.OnboardingPresenterContract;
import app.presentation.OnboardingWizardPresenter;
import app.presentation.WizardView;
import app.repository.FriendsProfileRepository;
import app.storage.TaggedWrapper;
import app.merge.ActionConsumer;

public class SyviVoOnboardingActivity extends StepAnimationActivity implements WizardView {

    public static final int DEFAULT_RESULT = 0;

    public FriendsProfileRepository onboardingRepository;
    public SchedulerProvider schedulers;
    public TrackingSettingsResolver authSession;
    /**
     * Created again in every onCreate, including after recreation; the callbacks cast it to
     * OnboardingWizardPresenter to reach its view and store.
     */
    public OnboardingPresenterContract presenter;
    /**
     * Holds the one save request in flight: it is replaced on each save and disposed before a new
     * save and in onDestroy.
     */
    public Disposable saveSubscription;
    /**
     * Set only by showConsumptionData, so it is null until the first save.
     */
    public ProgressIndicatorDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStepController().ifPresent(new ActionConsumer(this));
        // The presenter is rebuilt on recreation because this field is not restored; only the
        // choice of the first step is limited to a fresh start.
        presenter = new OnboardingWizardPresenter(this, sharedPreference, new TaggedWrapper(sharedPreference));

        // Only a fresh start chooses the first step, because after recreation the fragment manager
        // restores the fragments already shown and another push would stack a duplicate.
        if (savedInstanceState == null) {

            final Intent startIntent = getIntent();
            final String action = startIntent.getAction();

            // The start action selects the flow. "welcome" starts the presenter with a callback
            // built from the intent, and "onboarding_steps" jumps straight to the consumption
            // step. Any other action, null included, starts the presenter without a callback.
            if ("welcome".equals(action)) {
                final ResultCallback flowCallback = new ResultCallback(startIntent);
                ((OnboardingWizardPresenter) presenter).start(flowCallback);
            } else {
                if ("onboarding_steps".equals(action)) {
                    onBack(CommonContract.WizardStep.CONSUMPTION);
                } else {
                    ((OnboardingWizardPresenter) presenter).start(null);
                }
            }
        }

        // The consent state is read on every creation, but openLogout runs only on a fresh start,
        // so a rotation does not call it a second time.
        TrackingSettingsResolver.TrackingConsentState consentState = authSession.resolve();

        if (savedInstanceState == null
                && consentState instanceof TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired) {
            appDialogActions.openLogout(this);
        }
    }

    @Override
    public void finishWizard() {

        String playMode = getIntent().getAction();

        // When launched for "onboarding_steps", the caller gets RESULT_OK. Every other start
        // replaces the whole task with the login screen, so Back cannot return into the wizard.
        if ("onboarding_steps".equals(playMode)) {
            setResult(Activity.RESULT_OK);
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
        }

        // Both branches end this activity.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver lives only from onStart to onStop, so sync results that arrive while the
        // activity is stopped are not delivered to it.
        final IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        // From API 33 the receiver is registered as not exported, so only broadcasts sent by this
        // app reach it. Older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncFinishedReceiver2, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncFinishedReceiver2, intentFilter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress dialog is closed when the screen is left; a save that is still running
        // keeps its subscription until onDestroy or the next save.
        dismissLoading();
        // This must stay paired with the registration in onStart, because unregistering a receiver
        // that is not registered throws.
        unregisterReceiver(syncFinishedReceiver2);
    }

    /**
     * Ends a save on sync completion: no event means success, and an event is shown as a warning.
     */
    public BroadcastReceiver syncFinishedReceiver2 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before the presenter exists, or that carry no action, are
            // ignored.
            if (presenter == null || intent == null || intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
                // The result travels as a Serializable extra. For example, a broadcast without the
                // extra yields null and leads to showContent, which opens the main screen.
                final ApiEvent<?, ?> event = (ApiEvent<?, ?>) intent
                        .getSerializableExtra(context.getString(R.string.event_sync_finished_data));
                OnboardingWizardPresenter wizardPresenter = (OnboardingWizardPresenter) presenter;
                if (event == null) {
                    wizardPresenter.view.showContent();
                } else {
                    wizardPresenter.view.handleEvent(event);
                }
            }
        }
    };

    @Override
    public void showConsumptionData(TaggedWrapper store) {
        // Any dialog still open from an earlier save is closed before the field is replaced, so no
        // dialog is left without a reference.
        dismissLoading();

        DialogBuilder loadingDialogBuilder = new DialogBuilder(this);
        loadingDialogBuilder.setTitle(R.string.saving_data);
        loadingDialog = loadingDialogBuilder.createProgressDialog();
        loadingDialog.show();

        dialogHelper.addBreadcrumb("API: Friend Onboarding speichern");

        // Only one save runs at a time: a pending one is disposed, so its result never reaches the
        // presenter.
        if (saveSubscription != null && !saveSubscription.isDisposed()) {
            saveSubscription.dispose();
        }

        // The request runs on the IO scheduler and its result arrives on the computation
        // scheduler, which is the main thread. Success and error both go back to the presenter.
        saveSubscription = onboardingRepository.updateConsentSettings(store)
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getComputationScheduler())
                .subscribe(new ActionRunnable(presenter), new AccountErrorConsumer(presenter));
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a save that finishes after the activity is gone from calling back
        // into the presenter.
        if (saveSubscription != null && !saveSubscription.isDisposed()) {
            saveSubscription.dispose();
        }
        super.onDestroy();
    }

    /**
     * Does nothing until showConsumptionData has created a dialog; it is called from onStop, from
     * handleEvent and before every new save.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // The flag is kept in the inherited finishOnBackPress field.
        finishOnBackPress = enabled;
    }

    @Override
    public void showContent() {
        // Reached when the sync broadcast carries no event.
        MainActivity.launch(this);
    }

    @Override
    public void confirmSwitch() {
        // Confirming the switch continues with the consumption step, which onBack pushes.
        onBack(CommonContract.WizardStep.CONSUMPTION);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading state is stored in closeButtonVisible and also handed to the step controller
        // when one is present.
        closeButtonVisible = loading;
        getStepController().ifPresent(new StepAnimationStateConsumer(this, loading));
    }

    @Override
    public void skipSwitch() {
        OnboardingWizardPresenter wizardPresenter = (OnboardingWizardPresenter) presenter;
        // Skipping the switch saves at once with whatever data the presenter's store already
        // holds.
        wizardPresenter.view.showConsumptionData(wizardPresenter.store);
    }

    @Override
    public void openSupport() {
        dialogHelper.showFaqSection("23", "friends", "syvivo-onboarding");
    }

    @Override
    public void handleEvent(final ApiEvent<?, ?> event) {
        // Ends a save that came back with an event: the progress dialog is closed before the
        // warning appears.
        dismissLoading();
        showWarning(event.getStatusMessage(this));
    }

    @Override
    public void onStepChanged(CommonContract.WizardStep step) {
        // Maps the four main steps to positions of a four-part indicator; for example,
        // BILLING_PERIOD shows 3 of 4. Any other step calls onSkip instead.
        switch (step) {
            case CONSUMPTION:
                showSteps(1, 4);
                break;
            case INSTALLMENTS:
                showSteps(2, 4);
                break;
            case BILLING_PERIOD:
                showSteps(3, 4);
                break;
            case PRICES:
                showSteps(4, 4);
                break;
            default:
                onSkip();
                break;
        }
        // The step indicator's reset hides the title; the toolbar names the step again.
        onStepShown(step);
    }

    /** The steps whose presenters announce no step get their toolbar title here, after a push and after Back. */
    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        // After a push or pop has been applied, the fragment in R.id.container shows which step is
        // visible. The consumption, switch and welcome fragments match no branch and leave the
        // indicator unchanged.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown instanceof SyviVoOnboardingInstallmentsFragment) {
            onStepChanged(CommonContract.WizardStep.INSTALLMENTS);
        } else if (shown instanceof SyviVoOnboardingBillingPeriodFragment) {
            onStepChanged(CommonContract.WizardStep.BILLING_PERIOD);
        } else if (shown instanceof SyviVoOnboardingPriceFragment) {
            onStepChanged(CommonContract.WizardStep.PRICES);
        }
    }

    @Override
    public void onStepShown(CommonContract.WizardStep step) {
        // Resolves the step's title resource and passes the text to the step controller when one
        // is present.
        final String title = getString(step.titleRes);
        getStepController().ifPresent(new ActionConsumer(title));
    }

    @Override
    public void showWelcomeMessage(String message) {
        // The message travels as the "message" argument, so it is kept along with the fragment
        // when the activity is recreated.
        Fragment fragment = new SyviVoWelcomeFragment();
        final Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        pushStep(fragment);
    }

    @Override
    public void onNext(CommonContract.WizardStep step) {
        // A main step moves forward by storing the next step's name in the presenter's store
        // before pushing that step, so the store reflects the screen about to appear.
        OnboardingWizardPresenter wizardPresenter = (OnboardingWizardPresenter) presenter;

        switch (step) {

            // The last step of either flow saves instead of moving on.
            case CONSUMPTION_FOR_SMALL_ONBOARDING:
            case PRICES:
                wizardPresenter.view.showConsumptionData(wizardPresenter.store);
                break;

            case CONSUMPTION: {
                CommonContract.WizardStep nextStep = CommonContract.WizardStep.INSTALLMENTS;
                wizardPresenter.store.setCurrentStep(nextStep.name());
                wizardPresenter.view.onBack(nextStep);
                break;
            }

            case INSTALLMENTS: {
                CommonContract.WizardStep nextStep = CommonContract.WizardStep.BILLING_PERIOD;
                wizardPresenter.store.setCurrentStep(nextStep.name());
                wizardPresenter.view.onBack(nextStep);
                break;
            }

            case BILLING_PERIOD: {
                CommonContract.WizardStep nextStep = CommonContract.WizardStep.PRICES;
                wizardPresenter.store.setCurrentStep(nextStep.name());
                wizardPresenter.view.onBack(nextStep);
                break;
            }

            // SWITCH and any other step have no forward move here.
            default:
                break;
        }
    }

    @Override
    public void onBack(CommonContract.WizardStep step) {

        // Pushes a new fragment for the step on every call. onCreate, confirmSwitch and onNext all
        // reach the next screen through this method, and unknown steps push nothing.
        switch (step) {

            case SWITCH:
                pushStep(new SyviVoOnboardingSwitchFragment());
                break;

            case CONSUMPTION:
                pushStep(new SyviVoOnboardingConsumptionFragment());
                break;

            case INSTALLMENTS:
                pushStep(new SyviVoOnboardingInstallmentsFragment());
                break;

            case BILLING_PERIOD:
                pushStep(new SyviVoOnboardingBillingPeriodFragment());
                break;

            // The short flow reuses the consumption fragment.
            case CONSUMPTION_FOR_SMALL_ONBOARDING:
                pushStep(new SyviVoOnboardingConsumptionFragment());
                break;

            case PRICES:
                pushStep(new SyviVoOnboardingPriceFragment());
                break;

            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        // Finishing saves the same way the last step does in onNext.
        OnboardingWizardPresenter wizardPresenter = (OnboardingWizardPresenter) presenter;
        wizardPresenter.view.showConsumptionData(wizardPresenter.store);
    }
}
