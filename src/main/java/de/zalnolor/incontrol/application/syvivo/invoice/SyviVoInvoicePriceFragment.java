/*
 * Adapts the onboarding price screen for the invoice flow. It additionally binds the helper text
 * and fills it with an invoice price message, gives the next button invoice wording and hides
 * skip. A ReloadPresenter is bound to the host activity as WizardStepListener.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentSyviVoOnboardingPriceBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingPriceFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.storage.TaggedWrapper;

import wizard.AnalyticsRequest;

import app.syvivo.WizardStepListener;

import app.invoice.flow.ReloadPresenter;

/**
 * Sub fragment to enter the price data of the invoice
 */
public class SyviVoInvoicePriceFragment extends SyviVoOnboardingPriceFragment {

    public TextView priceMessageView;

    public SharedPreference sharedPreference;

    @Override
    public void bindViews(FragmentSyviVoOnboardingPriceBinding binding) {
        super.bindViews(binding);
        // Extends the parent binding, so priceMessageView is set whenever bindViews runs.
        priceMessageView = binding.helperText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSyviVoOnboardingPriceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_onboarding_price, container, false);
        // Must run before the views below are used; it sets priceMessageView and, through the
        // parent, the buttons.
        bindViews(binding);
        View rootView = binding.getRoot();

        priceMessageView.setText(R.string.yello_friends_invoice_price_message);
        nextButton.setText(R.string.yello_friends_invoice_continue_action);
        skipButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public AnalyticsRequest createPresenter() {
        // The host must implement WizardStepListener, or this cast throws.
        return new ReloadPresenter((WizardStepListener) getActivity(), this, new TaggedWrapper(sharedPreference));
    }

    @Override
    public String getTrackingName() {
        return "EnterInvoiceDataPrice";
    }
}
