/*
 * Hosts the customer registration wizard: it pushes one fragment per CustomerRegistrationStep,
 * updates the step counter and back/close flags, and shows progress dialogs and messages for the
 * step fragments, which reach it through the RegistrationScreen interface. A verification screen
 * is started for result with request code 911, and a successful result either ends the activity
 * with result 200 (when launched with the "add_contract_to_mek" action) or opens the credentials
 * step. hasUnsavedChanges, set once steps finish, makes finish() ask for confirmation through
 * request code 10026 before cancelRegistration() closes the screen. Registration data in shared
 * preferences is cleared when the activity is destroyed.
 */
package de.zalnolor.incontrol.application.login.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCodeFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerSecretFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerValidationRequestFragment;
import de.zalnolor.incontrol.application.login.registration.vp.RegistrationVerificationRequestActivity;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.cysario.TrackingService;
import app.api2.ApiHealthService;
import app.merge.ActionConsumer;
import app.model.RegistrationScreen;
import app.model.SecretVerificationView;
import menu2.CommonHelper;
import app.injection.InjectorProvider;
import app.invoicing.ui.InvoicingViewBinder;
import logging.Logger;

import java.util.Optional;

import kotlin.NoWhenBranchMatchedException;

public class RegisterCustomerActivity extends StepAnimationActivity implements InjectorProvider, RegistrationScreen {

    /**
     * Has the value 0, the same as Activity.RESULT_CANCELED, so callers cannot tell this result
     * from a plain cancel by its code alone; only the "existin_username" extra set in
     * showErrorMessage tells them apart.
     */
    public static final int RESULT_NONE = 0;

    public DispatchingAndroidInjector<Object> androidInjector;

    public TrackingService tracker;

    /**
     * Holds the most recent progress dialog. It is replaced, not cleared, so after the first
     * dialog it stays non-null and hideProgress keeps dismissing it and reactivating
     * loadingIndicator.
     */
    public ProgressIndicatorDialog loadingDialog;

    /**
     * Gate for finish(): while true, leaving opens a confirmation dialog instead of closing.
     * onStepsFinishing sets it, and a declined confirmation resets it.
     */
    public boolean hasUnsavedChanges = false;

    public SecretVerificationView registrationInteractor;

    public CommonHelper presenter;

    public Activatable loadingIndicator;

    public ApiHealthService viewModel;

    @Override
    public void showIntroScreen() {
        // The contract number is passed under "gp_number_key", and the answer comes back in
        // onActivityResult under request code 911.
        String gpNumber = registrationInteractor.getContractNumber();

        Intent intent = new Intent(this, RegistrationVerificationRequestActivity.class);
        intent.putExtra("gp_number_key", gpNumber);
        startActivityForResult(intent, 911);
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
    }

    @Override
    public AndroidInjector<Object> getInjector() {
        return androidInjector;
    }

    @Override
    public void showInfoMessage(String message) {
        // hideProgress dismisses any earlier dialog and may reactivate loadingIndicator. The
        // deactivate call must come after it, so the indicator ends up inactive while the new
        // dialog is showing.
        hideProgress();

        loadingIndicator.deactivate();

        DialogBuilder builder = new DialogBuilder(this);
        builder.title = message;
        loadingDialog = builder.createProgressDialog();
        loadingDialog.show();
    }

    @Override
    public void handleApiEvent(final ApiEvent<?, ?> event) {
        hideProgress();

        // The status message is rendered as HTML, so markup in it shows as formatting in the state
        // message view instead of as raw tags.
        Spanned htmlMessage = Html.fromHtml(event.getStatusMessage(this));
        if (htmlMessage != null) {
            this.stateMessage.showErrorSpanned(htmlMessage);
        }
    }

    public String getTrackingScreenName() {
        return null;
    }

    @Override
    public void hideProgress() {
        // Nothing happens before the first dialog has been created, so loadingIndicator is not
        // touched in that case either.
        if (loadingDialog != null) {
            loadingDialog.dismiss();

            if(!loadingIndicator.isActive()) {
                loadingIndicator.activate();
            }
        }
    }

    @Override
    public void showProgress() {
        showInfoMessage(getString(R.string.saving_registration_data));
    }

    @Override
    public void showScreenStep(BaseRegistrationContract$CustomerRegistrationStep step) {
        // stepIndex is 1-based and the total is the number of enum constants. For example, SECRET
        // (index 2) shows step 2 of 4.
        int numberSteps = BaseRegistrationContract$CustomerRegistrationStep.values().length;
        int currentStep = step.stepIndex;

        showSteps(currentStep, numberSteps);

        // Only the verification step hides the close button here. openScreenStep makes it visible
        // again only when REGISTRATION_CODE is opened.
        if(step == BaseRegistrationContract$CustomerRegistrationStep.VERIFICATION_CODE) {
            setCloseButtonVisible(false);
        }
    }

    @Override
    public void finish() {
        // The confirmation dialog uses request code 10026. Its answer decides in onActivityResult
        // whether registration is cancelled. Because showErrorMessage and showScreenApiError also
        // call finish(), they go through this check as well.
        if (hasUnsavedChanges) {
            appDialogActions.openTariff(this,
                    getString(R.string.dialog_leave_registration_confirm_title),
                    Optional.empty(), Optional.empty(),
                    this.getString(R.string.dialog_primary_action_postive_label),
                    this.getString(R.string.dialog_secondary_action_negative_label), 10026);
        } else {
            cancelRegistration();
        }
    }

    @Override
    public void openScreenStep(BaseRegistrationContract$CustomerRegistrationStep step, Bundle argumentsBundle) {
        // The indicator is off while the fragment is built and pushed, and is turned back on after
        // pushStep.
        loadingIndicator.deactivate();

        Fragment fragment;
        switch (step) {
            // The caller's arguments are copied into a fresh Bundle, so a null argumentsBundle
            // still gives the fragment an empty, non-null arguments bundle. onCreate passes the
            // customer number this way.
            case REGISTRATION_CODE: {
                Bundle args = new Bundle();
                if (argumentsBundle != null) {
                    args.putAll(argumentsBundle);
                }
                fragment = new RegisterCustomerCodeFragment();
                fragment.setArguments(args);
                break;
            }
            case SECRET: {
                // The secret step always gets an empty bundle, and any argumentsBundle passed for
                // it is ignored.
                Bundle args = new Bundle();
                fragment = new RegisterCustomerSecretFragment();
                fragment.setArguments(args);
                break;
            }
            case VERIFICATION_CODE: {
                Bundle args = new Bundle();
                if (argumentsBundle != null) {
                    args.putAll(argumentsBundle);
                }
                fragment = new RegisterCustomerValidationRequestFragment();
                fragment.setArguments(args);
                break;
            }
            // Arguments are passed as given, so the credentials fragment gets null arguments when
            // opened from onActivityResult.
            case CREDENTIALS:
                fragment = new RegisterCustomerCredentialsFragment();
                fragment.setArguments(argumentsBundle);
                break;
            // Only reachable if a constant is added to the enum without a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The first and last steps set finishOnBackPress, while the two middle steps set
        // finishRequested. REGISTRATION_CODE also restores the close button that showScreenStep
        // hides for VERIFICATION_CODE.
        switch (step) {
            case REGISTRATION_CODE:
                setCloseButtonVisible(true);
                finishOnBackPress = true;
                break;
            case SECRET:
                finishRequested = true;
            break;
            case VERIFICATION_CODE:
                finishRequested = true;
            break;
            case CREDENTIALS:
                finishOnBackPress = true;
                break;
        }

        pushStep(fragment);
        loadingIndicator.activate();
    }

    @Override
    public void onStepsFinishing() {
        // From here on, finish() asks before leaving instead of cancelling at once.
        hasUnsavedChanges = true;
    }

    @Override
    public void showRetry() {
        showIntroScreen();
    }

    @Override
    public void openSupport() {
        // Opens the FAQ section for registration, using the fixed section id and tag.
        this.helpshiftDialogHelper.showFaqSection("31", "registrierung");
    }

    @Override
    public void showWarning(final String message) {
        // A null message hides the state message instead of showing an empty warning.
        if (message == null) {
            this.stateMessage.postHide();
        } else {
            super.showWarning(message);
        }
    }

    @Override
    public void showErrorMessage(String username) {
        // The username goes back to the caller under "existin_username" with RESULT_NONE. finish()
        // may still stop to confirm if hasUnsavedChanges is set.
        Intent intent = new Intent();
        intent.putExtra("existin_username", username);
        setResult(RESULT_NONE, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 911:
                Logger.debug("requestCode %s", String.valueOf(requestCode));
                Logger.debug("resultCode %s", String.valueOf(resultCode));

                // Any result other than RESULT_OK leaves the current step in place. With the
                // "add_contract_to_mek" action, the activity ends with result 200 and the
                // credentials step is skipped.
                if (resultCode == RESULT_OK) {
                    if ("add_contract_to_mek".equals(getIntent().getAction())) {
                        setResult(200);
                        finish();
                    }else{
                        openScreenStep(BaseRegistrationContract$CustomerRegistrationStep.CREDENTIALS, null);
                    }
                }
                break;

            case 10026:
                // 10001 confirms leaving. Any other answer clears hasUnsavedChanges, so the next
                // finish() cancels without asking again.
                if (resultCode == 10001) {
                    cancelRegistration();
                } else {
                    hasUnsavedChanges = false;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getStepController().ifPresent(new ActionConsumer(this));

        InvoicingViewBinder binder = new InvoicingViewBinder(this, this.sharedPreference);

        // Steps are only pushed on a fresh start. A recreated activity keeps the fragments
        // restored by the framework, and pushing again would stack duplicates.
        if (savedInstanceState == null) {
            // A missing extra gives 0, which RegisterCustomerCodeFragment treats as "no number"
            // and does not prefill.
            long customerNumberToAddToMekInput = getIntent().getLongExtra("add_contract_to_mek_customer_number", 0);
            Bundle args = new Bundle();
            args.putLong("add_contract_to_mek_customer_number", customerNumberToAddToMekInput);

            // If a secret type is already stored, both steps are pushed, so SECRET is on top with
            // the code step beneath it to go back to.
            if(((SharedPreference) binder.target).isDefined(SharedPreference.CUSTOMER_REGISTRATION_SECRET_TYPE)){
                ((RegistrationScreen) binder.view).openScreenStep(BaseRegistrationContract$CustomerRegistrationStep.REGISTRATION_CODE, args);
                ((RegistrationScreen) binder.view).openScreenStep(BaseRegistrationContract$CustomerRegistrationStep.SECRET, null);
            } else {
                ((RegistrationScreen) binder.view).openScreenStep(BaseRegistrationContract$CustomerRegistrationStep.REGISTRATION_CODE, args);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, so stored registration data does not outlive this activity
        // instance.
        if(!sharedPreference.isAllRegistrationDataCleared()){
            sharedPreference.clearAllRegistrationData();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismisses any progress dialog so it is not left attached while the activity is not
        // visible.
        hideProgress();
    }

    /**
     * Calls super.finish() directly, bypassing the unsaved-changes check in finish(). It also
     * resets the stored secret and tracks the cancellation first.
     */
    public final void cancelRegistration() {
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.Registration_cancelled, "");
        registrationInteractor.resetSecret();
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void showScreenApiError(ApiResponse response, String phoneNumber, String mail) {
        // Ends the flow with result 200, carrying the API response, e-mail and username, and
        // tracks a successful registration before closing.
        Intent intent = new Intent();
        intent.putExtra("success_message", response);
        intent.putExtra("result.registration.email", mail);
        intent.putExtra("used_username", phoneNumber);
        setResult(200, intent);
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.Registration_success, "");
        finish();
    }

    @Override
    public void navigateBackFromScreen() {
        // Only records a tracking event. No navigation happens here.
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.Registration_multiRegistration, "");
    }
}
