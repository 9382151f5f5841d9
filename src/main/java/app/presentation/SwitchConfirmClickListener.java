/*
 * Reads fragment.onboardingPresenter.primary on every click instead of caching it, so a replaced
 * presenter is still reached. That object must be a WizardView, or the cast throws
 * ClassCastException.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingSwitchFragment;

import app.ui.ClickListenerBase;

/** Passes the confirm click to {@link WizardView#confirmSwitch()}. */
public class SwitchConfirmClickListener extends ClickListenerBase {
    public final SyviVoOnboardingSwitchFragment fragment;

    public SwitchConfirmClickListener(SyviVoOnboardingSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        ((WizardView) fragment.onboardingPresenter.primary).confirmSwitch();
    }
}
