/*
 * On click, passes the presenter's current text and plan type to the presenter's callback as a
 * WizardView, so the plan type set by the checked listeners reaches the wizard.
 */
package syvivo.installment;

import android.view.View;

import app.ui.ClickListenerBase;
import app.network3.InstallmentPresenter;
import app.wizard.WizardView;

import de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

public class InstallmentDetailsClickListener extends ClickListenerBase {

    public final SyviVoProfileInstallmentFragment fragment;

    public InstallmentDetailsClickListener(SyviVoProfileInstallmentFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onViewClicked(View v) {
        // The presenter is read at click time, not at construction.
        InstallmentPresenter presenter = fragment.presenter;
        ((WizardView) presenter.callback).setInstallmentPlan((String) presenter.text, (InstallmentPlanType) presenter.planType);
    }
}
