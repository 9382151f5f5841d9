/*
 * Handles the "yes" option of the billing period question. Each click calls onAnswerSelected(true)
 * on the fragment's meterPresenter, read at click time. The "no" listener sends false through the
 * same method.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;

import app.ui.ClickListenerBase;

/** Passes the yes answer to the billing period presenter. */
public class BillingPeriodSetYesClickListener extends ClickListenerBase {
    public final SyviVoOnboardingBillingPeriodFragment fragment;

    public BillingPeriodSetYesClickListener(SyviVoOnboardingBillingPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        fragment.meterPresenter.onAnswerSelected(true);
    }
}
