/*
 * Adapts the onboarding installments screen to the invoice flow. It inflates the onboarding
 * installments layout itself and binds views through the parent's bindViews. The next button gets
 * invoice wording and skip is hidden. A BillingPeriodPresenter reports to the host activity as
 * WizardStepListener.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractFeedbackFormBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingInstallmentsFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.storage.TaggedWrapper;

import wizard.AnalyticsRequest;

import app.syvivo.WizardStepListener;

import app.invoice.flow.BillingPeriodPresenter;

/**
 * Fragment view for yello friends system invoice flow installments
 */
public class SyviVoInvoiceInstallmentsFragment extends SyviVoOnboardingInstallmentsFragment {

    public SharedPreference sharedPreference;

    @Override
    public AnalyticsRequest createPresenter() {
        // The host must implement WizardStepListener, or this cast throws.
        return new BillingPeriodPresenter((WizardStepListener) getActivity(), this, new TaggedWrapper(sharedPreference));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView is not called, so this method does the inflation and binding itself.
        AbstractFeedbackFormBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_onboarding_installments, container, false);

        // Must run before nextButton and skipButton are touched below.
        bindViews(binding);

        View rootView = binding.getRoot();

        nextButton.setText(R.string.yello_friends_invoice_continue_action);
        skipButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void bindViews(AbstractFeedbackFormBinding binding) {
        super.bindViews(binding);
    }

    @Override
    public String getTrackingName() {
        // Shares this name with the billing-period fragment.
        return "EnterInvoiceDataInstallment";
    }
}
