/*
 * Reuses the onboarding billing-period screen for the invoice flow. The presenter is an
 * OnboardingButtonPresenter bound to the host activity as WizardStepListener. After the parent
 * sets up its views, the confirm button gets invoice wording, and the cancel button, info link and
 * hint view are hidden.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.storage.TaggedWrapper;

import wizard.AnalyticsRequest;

import app.syvivo.WizardStepListener;

import app.invoice.flow.OnboardingButtonPresenter;

/**
 * Fragment view for entering the billing period when creating the invoice
 */
public class SyviVoInvoiceBillingPeriodFragment extends SyviVoOnboardingBillingPeriodFragment {

    public SharedPreference sharedPreference;

    @Override
    public AnalyticsRequest createPresenter() {
        // The host activity must implement WizardStepListener, or this cast throws when the
        // presenter is created.
        return new OnboardingButtonPresenter((WizardStepListener) getActivity(), this, new TaggedWrapper(sharedPreference));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds and binds the view first; confirmButton and cancelButton are only
        // adjusted afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        confirmButton.setText(R.string.yello_friends_invoice_billing_period_action);
        cancelButton.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void close() {
        // The parent's close runs first, so infoLink ends hidden whatever the parent did with it.
        super.close();
        infoLink.setVisibility(View.GONE);
    }

    @Override
    public String getTrackingName() {
        // The same name as the installments fragment, so tracking does not tell these two screens
        // apart.
        return "EnterInvoiceDataInstallment";
    }

    @Override
    public void showIntro() {
        // hintView is hidden after the parent's intro, so it never stays visible here.
        super.showIntro();
        hintView.setVisibility(View.GONE);
    }
}
