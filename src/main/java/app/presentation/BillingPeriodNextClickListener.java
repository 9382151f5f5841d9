/*
 * Ends the billing period step. On each click it calls onNext with WizardStep.BILLING_PERIOD on
 * the view held by the fragment's meterPresenter. The step argument tells that view which step the
 * request comes from.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;

import app.ui.ClickListenerBase;
import app.syvivo.WizardStepListener;

/** Moves the wizard on from the billing period step. */
public class BillingPeriodNextClickListener extends ClickListenerBase {
    public final SyviVoOnboardingBillingPeriodFragment fragment;

    public BillingPeriodNextClickListener(SyviVoOnboardingBillingPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        fragment.meterPresenter.view
                .onNext(CommonContract.WizardStep.BILLING_PERIOD);
    }
}
