/*
 * Shows the prices step: base and working price fields, a pair of radio buttons choosing between a
 * default and a custom price, and Next and Skip buttons. onActivityCreated creates an
 * AnalyticsRequest presenter, then attaches watchers that store each non-empty price with comma
 * decimals turned into dots and enable Next. Next moves on through the presenter's view with
 * PRICES, which in the activity triggers the save. setCustomPriceVisible keeps the radio pair and
 * the price container in step with each other.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.syvivo.ExtendPeriodView;
import app.syvivo.WizardStepListener;
import app.databinding.FragmentSyviVoOnboardingPriceBinding;
import app.presentation.PriceCheckedListener;
import app.storage.TaggedWrapper;
import app.cysario.TrackingService;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.ui.ClickListenerBase;

import wizard.AnalyticsRequest;

public class SyviVoOnboardingPriceFragment extends BaseFragment implements ExtendPeriodView {

    /**
     * Used only to report the screen name in onResume.
     */
    public TrackingService trackingService;

    public SharedPreference preferences;
    public AnalyticsRequest presenter;

    public StateMessageView stateMessageView;

    public TextInputEditText basePriceInput;

    public TextInputEditText workingPriceInput;

    public RadioButton defaultPriceRadio;

    public RadioButton customPriceRadio;

    public View customPriceContainer;

    public Button nextButton;

    public Button skipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        FragmentSyviVoOnboardingPriceBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_yello_friends_onboarding_price,
                parent, false
        );

        bindViews(binding);

        return binding.getRoot();
    }

    public void bindViews(FragmentSyviVoOnboardingPriceBinding binding) {

        basePriceInput = binding.codeInput;

        workingPriceInput = binding.emailInput;

        defaultPriceRadio = binding.firstOption;

        customPriceRadio = binding.secondOption;

        nextButton = binding.nextButton;

        skipButton = binding.cancelButton;

        // The container toggled by setCustomPriceVisible is the binding's titleText view.
        customPriceContainer = binding.titleText;

        stateMessageView = binding.stateMessage;

        nextButton.setOnClickListener(new ClickListenerBase() {

            @Override
            public void onViewClicked(View view) {
                // PRICES is the last main step; in the activity, onNext saves the collected data
                // from here.
                presenter.view.onNext(CommonContract.WizardStep.PRICES);
            }
        });

        skipButton.setOnClickListener(new ClickListenerBase() {

            @Override
            public void onViewClicked(View view) {
                presenter.skip();
            }
        });
    }

    /**
     * Throws IllegalStateException when the host does not implement WizardStepListener.
     */
    public AnalyticsRequest createPresenter() {

        final FragmentActivity activity = getActivity();

        if (!(activity instanceof WizardStepListener)) {
            throw new IllegalStateException("Activity should implement CommonContract.WizardViewWithProgress");
        }

        return new AnalyticsRequest((WizardStepListener) activity, this, new TaggedWrapper(preferences));
    }

    /**
     * With true, the default radio is checked, the custom radio is unchecked, and the container
     * becomes INVISIBLE but still takes up its space; false does the opposite and shows the
     * container. Each setChecked that changes a state fires the PriceCheckedListener attached in
     * onActivityCreated.
     */
    public void setCustomPriceVisible(boolean visible) {
        customPriceRadio.setChecked(!visible);
        defaultPriceRadio.setChecked(visible);
        if (visible) {
            customPriceContainer.setVisibility(View.INVISIBLE);
        } else {
            customPriceContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = createPresenter();

        basePriceInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AnalyticsRequest pricePresenter = presenter;
                String input = editable.toString();

                // Empty input stores nothing. Any other text is saved with every comma turned into
                // a dot: "12,5" becomes "12.5" and "1,2,3" becomes "1.2.3".
                if (input != null && input.length() > 0) {
                    TaggedWrapper store = pricePresenter.store;
                    String price = input.replace(',', '.');
                    ((SharedPreference) store.delegate).savePreference(SharedPreference.ONBOARDING_BASE_PRICE, price);
                    ((SyviVoOnboardingPriceFragment) pricePresenter.fragmentView).nextButton.setEnabled(true);
                }
            }
        });

        workingPriceInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                AnalyticsRequest pricePresenter = presenter;
                String input = editable.toString();

                // Same handling as the base price but under ONBOARDING_WORKING_PRICE; either field
                // alone is enough to enable Next, and clearing a field does not disable it.
                if (input != null && input.length() > 0) {
                    TaggedWrapper store = pricePresenter.store;
                    String price = input.replace(',', '.');
                    ((SharedPreference) store.delegate).savePreference(SharedPreference.ONBOARDING_WORKING_PRICE, price);
                    ((SyviVoOnboardingPriceFragment) pricePresenter.fragmentView).nextButton.setEnabled(true);
                }
            }
        });

        // customPriceRadio reports index 0 and defaultPriceRadio index 1.
        customPriceRadio.setOnCheckedChangeListener(new PriceCheckedListener(this, 0));

        defaultPriceRadio.setOnCheckedChangeListener(new PriceCheckedListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including when Back returns to this step.
        trackingService.setScreenName(getTrackingName());
    }

    public String getTrackingName() {
        return "YFLargeOnboardingPrices";
    }

}
