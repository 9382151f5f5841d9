/*
 * Hosts the invoice wizard. On a fresh start it builds an OnboardingInteractor as presenter and
 * shows a first step chosen from the launching intent's action. onNext then moves from
 * installments to prices to billing period, and each step is shown by calling onBack with that
 * step, which pushes a new fragment for it. On the billing-period step onNext calls
 * interactor.submit(false). submitBillingPeriod and extendBillingPeriod start repository calls on
 * the computation scheduler and keep their subscriptions in disposables. The EventBus handler for
 * ApiEventCreateBillingPeriod either opens the implausible-readings screen, whose RESULT_OK
 * resubmits, or clears saved onboarding data and pushes the reload progress step.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponse;
import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponseMeterReading;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventCreateBillingPeriod;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.CounterRecordFactory;
import de.zalnolor.incontrol.helpers.ReadingMappingFunction;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import app.base.ScreenRunnable;

import app.base.ThrowableConsumer;

import app.navigation2.StepAnimationConsumer;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.repository.BillingRepository;

import app.repository.FriendsProfileRepository;

import app.invoice.flow.InvoiceActionConsumer;
import app.invoice.flow.InvoiceView;
import app.invoice.flow.OnboardingContract;
import app.invoice.flow.OnboardingInteractor;

import app.cysario.TrackingService;

import app.disposal.DisposableGroup;

import app.meterreading3.ServerMeterReading;

import app.storage.TaggedWrapper;

import contract.info.ContractInfo;

/**
 * Yello friends activity to create the invoice for the yello friends contract.
 */
public class SyviVoInvoiceActivity extends StepAnimationActivity implements InvoiceView {

    /**
     * Despite its type, used here to create the friend profile and to extend the billing period.
     */
    public FriendsProfileRepository invoiceRepository;
    /**
     * Used only to look up the active contract's billing period for its invoice number.
     */
    public BillingRepository contractRepository;
    public TrackingService preferences;
    /**
     * Supplies the computation scheduler that both repository calls subscribe on.
     */
    public SchedulerProvider scheduler;

    public CounterRecordFactory meterReadingMapper;


    /**
     * Declared as OnboardingContract but cast to OnboardingInteractor everywhere it is used, so
     * any other implementation would throw ClassCastException.
     */
    public OnboardingContract presenter;

    /**
     * Holds the subscriptions of the create and extend calls; onDestroy clears it.
     */
    public final DisposableGroup disposables = new DisposableGroup();

    /**
     * Request code that onActivityResult matches against the implausible-readings screen's result.
     */
    private static final int REQUEST_ACTIVITY_IMPLAUSIBLE = 22;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter lives only in this field, so it is rebuilt on every creation, including
        // recreation. sharedPreference and errorHandler are inherited from the base class.
        presenter = new OnboardingInteractor(this, new TaggedWrapper(sharedPreference), meterReadingMapper, preferences, errorHandler.getTariffSummary());

        // Skipped on recreation, so a restored wizard does not get its first step pushed a second
        // time.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            OnboardingInteractor interactor = (OnboardingInteractor) presenter;
            // Only the exact action "action_switch" opens the switch screen. Any other action, or
            // none, opens the welcome variant, which onBack builds from the same fragment plus
            // manual_start.
            if (intent.getAction() != null && intent.getAction().equals("action_switch")) {
                interactor.view.onBack(CommonContract.WizardStep.INVOICE_SWITCH);
            } else {
                interactor.view.onBack(CommonContract.WizardStep.INVOICE_WELCOME);
            }
        }
    }

    /**
     * Enters the data steps at INSTALLMENTS, the first of the three numbered steps.
     */
    @Override
    public void proceedToWizard() {
        ((OnboardingInteractor) presenter).view.onBack(CommonContract.WizardStep.INSTALLMENTS);
    }

    @Override
    public void reloadBillingData() {
        // Hands reloading to the startup flow through the inherited appActions, with both boolean
        // options false.
        appActions.openStartup(getApplicationContext(), false, false);
    }


    @Override
    public void onStepChanged(CommonContract.WizardStep step) {
        // Maps each data step to its position out of three: INSTALLMENTS is 1, PRICES is 2,
        // BILLING_PERIOD is 3. Any other step, such as the welcome or progress screens, calls
        // onSkip instead.
        switch (step) {
            case BILLING_PERIOD:
                showSteps(3, 3);
                break;
            case INSTALLMENTS:
                showSteps(1, 3);
                break;
            case PRICES:
                showSteps(2, 3);
                break;
            default:
                onSkip();
        }
    }

    @Override
    public void onBack(CommonContract.WizardStep step) {
        Fragment fragment;
        // Read on each call and false when the launching intent lacks the extra. Only the two
        // switch-screen variants receive it.
        boolean cancelable = getIntent().getBooleanExtra("invoice_cancelable", false);
        switch (step) {
            // Every case creates a new fragment instance, so revisiting a step shows a fresh
            // screen rather than a reused one.
            case INSTALLMENTS:
                fragment = new SyviVoInvoiceInstallmentsFragment();
                pushStep(fragment);
                break;
            case PRICES:
                fragment = new SyviVoInvoicePriceFragment();
                pushStep(fragment);
                break;
            case BILLING_PERIOD:
                fragment = new SyviVoInvoiceBillingPeriodFragment();
                pushStep(fragment);
                break;
            // Welcome and switch share one fragment class; manual_start true is what marks the
            // welcome entry.
            case INVOICE_WELCOME:
                fragment = new SyviVoInvoiceSwitchFragment();
                Bundle welcomeArgs = new Bundle();
                welcomeArgs.putBoolean("manual_start", true);
                welcomeArgs.putBoolean("invoice_cancelable", cancelable);
                fragment.setArguments(welcomeArgs);
                pushStep(fragment);
                break;
            case INVOICE_SWITCH:
                fragment = new SyviVoInvoiceSwitchFragment();
                Bundle args = new Bundle();
                args.putBoolean("invoice_cancelable", cancelable);
                fragment.setArguments(args);
                pushStep(fragment);
                break;

            // Both progress steps use one fragment class, and param_action tells it which action
            // to follow. animating is set true here and reset in showInvoiceReady.
            case RELOAD_AFTER_CREATE_PERIOD:
                fragment = new SyviVoInvoiceProgressFragment();
                Bundle data = new Bundle();
                data.putString("param_action", "action_reload_new_billing_period");
                fragment.setArguments(data);
                pushStep(fragment);
                animating = true;
                break;

            case EXTEND_PERIOD:
                fragment = new SyviVoInvoiceProgressFragment();
                Bundle extendBundle = new Bundle();
                extendBundle.putString("param_action", "action_extend_billing_period");
                fragment.setArguments(extendBundle);
                pushStep(fragment);
                animating = true;
                break;
            // Steps not listed, such as the onboarding-only ones, push nothing.
            default:
                break;
        }
    }

    @Override
    public void showSummary(List<ServerMeterReading> readings, String message) {
        Intent intent = new Intent(this, SyviVoInvoiceImplausibleMeterReadingsActivity.class);
        // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
        ArrayList<ServerMeterReading> list = new ArrayList<>(readings);
        intent.putParcelableArrayListExtra("meterreadings", list);
        intent.putExtra("message", message);
        // The result comes back in onActivityResult under REQUEST_ACTIVITY_IMPLAUSIBLE.
        startActivityForResult(intent, REQUEST_ACTIVITY_IMPLAUSIBLE);
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void finishWizard() {
        // Clears finishOnBackPress and hides the close button once the wizard is done.
        finishOnBackPress = false;
        setCloseButtonVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showInvoiceReady() {
        // Ends the animating state set when a progress step was pushed, then hands a
        // StepAnimationConsumer to the step controller if one is present.
        animating = false;
        getStepController().ifPresent(new StepAnimationConsumer(this, 1));
    }

    @Override
    public void showIncompleteDataWarning() {
        ((OnboardingInteractor) presenter).view.onBack(CommonContract.WizardStep.EXTEND_PERIOD);
    }


    @Override
    public void onStepShown(CommonContract.WizardStep step) {
        // Passes the step's title resource to the step controller; nothing happens if no
        // controller is present.
        getStepController().ifPresent(new InvoiceActionConsumer(this, step.titleRes));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the implausible-readings screen resubmits, passing true where onNext
        // passes false. Any other result or request code does nothing.
        switch (requestCode) {
            case REQUEST_ACTIVITY_IMPLAUSIBLE:
                if (resultCode == RESULT_OK) {
                    ((OnboardingInteractor) presenter).submit(true);
                }
                break;
        }
    }


    @Override
    public void handleSyncEvent(ApiEvent<?, ?> event) {
        // Shows the event's status message as a warning; the create handler uses this for errors
        // other than code 1124.
        showWarning(event.getStatusMessage(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void retryLoading() {
        // Retry here closes the wizard rather than reloading anything.
        finish();
    }

    @Override
    public void submitBillingPeriod(final int installment, final int billingInterval, final MeterType meterType, final long billForecast, final InstallmentPlanType subType, final double price, final double workingPrice, final double counterFee, final boolean isGross, final boolean isDualMeter) {
        ContractInfo selectedContract = errorHandler.getActiveContract();
        Optional<BillingPeriod> billingPeriod;
        if (selectedContract != null) {
            // blockingGet waits for the repository on the calling thread before the request is
            // built.
            billingPeriod = contractRepository.getOptionalBillingPeriod(selectedContract.getContractNumber()).blockingGet();
        } else {
            billingPeriod = Optional.empty();
        }

        // Stays an empty string when there is no active contract or no billing period, and is sent
        // that way.
        String invoiceNumber = "";

        if (billingPeriod.isPresent()) {
            invoiceNumber = billingPeriod.get().getInvoiceNumber();
        }
        dialogHelper.addBreadcrumb("API: Friend Rechnung speichern");
        // Runs on the computation scheduler with INVOICE_FIRST as success callback and
        // IGNORE_ERROR_INVOICE for errors. The subscription is kept in disposables so onDestroy
        // clears it.
        disposables.add(invoiceRepository.createFriendProfile(invoiceNumber, installment, billingInterval, meterType, billForecast, subType, price, workingPrice, counterFee, isGross, isDualMeter).subscribeOn(scheduler.getComputationScheduler()).subscribe(ScreenRunnable.INVOICE_FIRST, ThrowableConsumer.IGNORE_ERROR_INVOICE));
    }

    @Override
    public void extendBillingPeriod(String invoiceNumber) {
        dialogHelper.addBreadcrumb("API: Friend Rechnungszeitraum verlängern");
        // Follows the create call's pattern with its own callbacks; the invoice number comes from
        // the caller instead of a lookup.
        disposables.add(invoiceRepository.extendBillingPeriod(invoiceNumber).subscribeOn(scheduler.getComputationScheduler()).subscribe(ScreenRunnable.INVOICE_SECOND, ThrowableConsumer.IGNORE_ERROR_INVOICE_RETRY));
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those from onFinish and retryLoading, plays the slide-down exit
        // animation.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    /**
     * Saves the next step's name in the model before showing it, so the model names the step being
     * pushed. For example, INSTALLMENTS stores "PRICES" and then shows PRICES. BILLING_PERIOD
     * submits instead of advancing.
     */
    @Override
    public void onNext(CommonContract.WizardStep step) {
        OnboardingInteractor interactor = (OnboardingInteractor) presenter;
        switch (step) {
            case INSTALLMENTS: {
                CommonContract.WizardStep nextStep = CommonContract.WizardStep.PRICES;
                interactor.model.setCurrentStep(nextStep.name());
                interactor.view.onBack(nextStep);
                break;
            }
            case PRICES: {
                CommonContract.WizardStep nextStep = CommonContract.WizardStep.BILLING_PERIOD;
                interactor.model.setCurrentStep(nextStep.name());
                interactor.view.onBack(nextStep);
                break;
            }
            case BILLING_PERIOD:
                interactor.submit(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared before the base class tears down.
        disposables.clear();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ApiEventCreateBillingPeriod apiEventCreateBillingPeriod) {
        OnboardingInteractor interactor = (OnboardingInteractor) presenter;
        // On error, code 1124 maps each returned reading through ReadingMappingFunction and shows
        // them in the implausible-readings screen. Any other error goes to handleSyncEvent.
        if (apiEventCreateBillingPeriod.isError()) {
            InvoiceErrorResponse apiError = apiEventCreateBillingPeriod.getApiError();
            // API code 1124 reports implausible meter readings
            if (apiError != null && apiError.getApiCode().equals("1124")) {
                List<InvoiceErrorResponseMeterReading> result = apiError.result;
                // The raw List cast lets the mapped readings pass to showSummary, which takes
                // ServerMeterReading.
                List list = (List) result.stream().map(new ReadingMappingFunction(interactor.helper)).collect(Collectors.toList());
                interactor.view.showSummary(list, apiError.getStatusMessage());
            } else {
                interactor.view.handleSyncEvent(apiEventCreateBillingPeriod);
            }
            // Tracking runs for both error branches, after the UI has been updated.
            ApiErrorTrackingKt.trackApiEventError(interactor.priceCalculator, apiEventCreateBillingPeriod);
        } else {
            ((SharedPreference) interactor.model.delegate).clearAllFriendsOnboardingData();
            interactor.view.onBack(CommonContract.WizardStep.RELOAD_AFTER_CREATE_PERIOD);
        }
    }

    @Override
    public void openSupport() {
        dialogHelper.showFaqSection("23", "friends");
    }
}
