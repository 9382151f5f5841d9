/*
 * Handles the "no" option of the billing period question. Each click calls onAnswerSelected(false)
 * on the fragment's meterPresenter, read at click time. The "yes" listener sends true through the
 * same method.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;

import app.ui.ClickListenerBase;

/** Passes the no answer to the billing period presenter. */
public class BillingPeriodSetNoClickListener extends ClickListenerBase {
    public final SyviVoOnboardingBillingPeriodFragment fragment;

    public BillingPeriodSetNoClickListener(SyviVoOnboardingBillingPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        fragment.meterPresenter.onAnswerSelected(false);
    }
}
