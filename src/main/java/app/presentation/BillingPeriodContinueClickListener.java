/*
 * Holds the billing period fragment it was built for. On each click that ClickListenerBase passes
 * on, it calls onContinue on the fragment's meterPresenter, reading that field at click time
 * rather than caching it.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;

import app.ui.ClickListenerBase;

/** Delegates the click to the billing period presenter. */
public class BillingPeriodContinueClickListener extends ClickListenerBase {
    public final SyviVoOnboardingBillingPeriodFragment fragment;

    public BillingPeriodContinueClickListener(
            SyviVoOnboardingBillingPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        fragment.meterPresenter.onContinue();
    }
}
