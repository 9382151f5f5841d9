/*
 * On each click, casts the onboarding presenter's primary object to WizardView and calls onBack
 * with WizardStep.SWITCH. OnboardingWizardPresenter.start makes the same call when there is no
 * saved step and no result.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoWelcomeFragment;

import app.ui.ClickListenerBase;

/** Moves the onboarding wizard to the switch step. */
public class WelcomeNextClickListener extends ClickListenerBase {
    public final SyviVoWelcomeFragment fragment;

    public WelcomeNextClickListener(SyviVoWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        ((WizardView) fragment.onboardingPresenter.primary).onBack(CommonContract.WizardStep.SWITCH);
    }
}
