package ui.syvivo;

import android.view.View;

import app.wizard.WizardView;

import de.zalnolor.incontrol.application.syvivo.profile.consumption.SyviVoProfileConsumptionFragment;

import app.click.ClickListenerBase;

import analytics.AnalyticsRequest;

public class ProfileConsumptionClickListener extends ClickListenerBase {
    public final SyviVoProfileConsumptionFragment fragment;
    public ProfileConsumptionClickListener(SyviVoProfileConsumptionFragment f){
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        // At click time, the presenter's view must be a WizardView and contractId and consumption
        // must be Strings, or the casts throw.
        AnalyticsRequest request = fragment.presenter;
        ((WizardView) request.view).showContractInfo((String)request.contractId, (String) request.consumption);
    }
}
