/*
 * On each click, casts the consumption presenter's primary object to WizardView and calls onNext
 * with WizardStep.CONSUMPTION, so the wizard view handles the step change rather than the
 * presenter. If primary is not a WizardView, the cast throws ClassCastException.
 */
package app.presentation;

import android.view.View;

import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingConsumptionFragment;

import app.ui.ClickListenerBase;

/** 监听下一步按钮事件。 */
public class ConsumptionNextClickListener extends ClickListenerBase {
    public final SyviVoOnboardingConsumptionFragment fragment;

    public ConsumptionNextClickListener(SyviVoOnboardingConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        ((WizardView) fragment.consumptionPresenter.primary).onNext(CommonContract.WizardStep.CONSUMPTION);
    }
}
