/*
 * Starts the onboarding wizard. start first sets the view to not loading with next disabled, then
 * decides where the wizard opens. If a current step is saved in the store's SharedPreference, it
 * walks the view through a fixed step order up to the saved step. Otherwise it shows the welcome
 * message carried by the result's Intent, or goes to the switch step when there is no result.
 */
package app.presentation;

import android.content.Intent;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.base.ResultCallback;
import app.storage.TaggedWrapper;

public class OnboardingWizardPresenter implements OnboardingPresenterContract {
    public WizardView view;
    public SharedPreference preferences;
    public TaggedWrapper store;

    /**
     * Constructor for OnboardingWizardPresenter.
     *
     * @param view
     *   the {@link WizardView} to be notified about the state changes
     */
    public OnboardingWizardPresenter(WizardView view, SharedPreference preferences, TaggedWrapper store) {
        this.preferences = preferences;
        this.view = view;
        this.store = store;
    }

    @Override
    public void start(ResultCallback result) {

        view.setLoading(false);

        view.setNextEnabled(false);

        // Replays the wizard steps up to the one saved before
        if (((SharedPreference) store.delegate).isDefined(SharedPreference.ONBOARDING_CURRENT_STEP)) {
            CommonContract.WizardStep[] steps =
                    new CommonContract.WizardStep[]{CommonContract.WizardStep.CONSUMPTION,
                            CommonContract.WizardStep.INSTALLMENTS, CommonContract.WizardStep.BILLING_PERIOD,
                            CommonContract.WizardStep.PRICES};
            // Calls onBack for each step in order and stops after the step whose name equals the
            // saved value; a saved INSTALLMENTS gives the view CONSUMPTION, then INSTALLMENTS. A
            // saved value that matches no step walks through all four.
            for (CommonContract.WizardStep step : steps) {
                view.onBack(step);
                if (step.name()
                        .equals(((SharedPreference) store.delegate)
                                .getPreference(SharedPreference.ONBOARDING_CURRENT_STEP))) {
                    break;
                }
            }
        } else {
            // result.target must be an Intent. If the welcome_message extra is missing,
            // getStringExtra returns null and showWelcomeMessage receives null.
            if (result != null) {
                view.showWelcomeMessage(
                        ((Intent) result.target).getStringExtra("welcome_message"));

            } else {
                view.onBack(CommonContract.WizardStep.SWITCH);
            }
        }
    }
}
