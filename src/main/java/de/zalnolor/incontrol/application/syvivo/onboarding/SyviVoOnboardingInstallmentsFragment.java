/*
 * Shows the installments step: an installment text field, two radio buttons, and Next and Skip
 * buttons. onActivityCreated creates an AnalyticsRequest presenter with the host and this
 * fragment. A watcher then writes non-empty input straight into the SharedPreference behind the
 * presenter's store and enables Next. Next moves on through the presenter's view with
 * INSTALLMENTS, and Skip calls the presenter's skip.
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

import app.syvivo.InstallmentsView;
import app.syvivo.WizardStepListener;
import app.databinding.AbstractFeedbackFormBinding;
import app.presentation.ToggleCheckedListener;
import app.storage.TaggedWrapper;
import app.cysario.TrackingService;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

import app.ui.ClickListenerBase;

import wizard.AnalyticsRequest;

public class SyviVoOnboardingInstallmentsFragment extends BaseFragment implements InstallmentsView {

    /**
     * Used only to report the screen name in onResume; presenter holds the step logic.
     */
    public TrackingService trackingService;

    public SharedPreference preferences;
    public AnalyticsRequest presenter;

    public TextInputEditText installmentsInput;

    public RadioButton monthlyRadio;

    public RadioButton quarterlyRadio;

    public Button nextButton;

    public Button skipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        AbstractFeedbackFormBinding binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_yello_friends_onboarding_installments,
            parent, false
        );

        bindViews(binding);

        return binding.getRoot();
    }

    public void bindViews(AbstractFeedbackFormBinding binding) {

        nextButton = binding.confirmButton;

        skipButton = binding.cancelButton;

        installmentsInput = binding.commentField;

        monthlyRadio = binding.firstRadioButton;

        quarterlyRadio = binding.secondRadioButton;

        nextButton.setOnClickListener(new ClickListenerBase() {

            @Override
            public void onViewClicked(View view) {
                // Moves on through the presenter's view. In the activity, INSTALLMENTS stores
                // BILLING_PERIOD as the current step and pushes its fragment.
                presenter.view.onNext(CommonContract.WizardStep.INSTALLMENTS);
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
            throw new IllegalStateException("Activity have to implement CommonContract.WizardViewWithProgress");
        }

        return new AnalyticsRequest((WizardStepListener) activity, this, new TaggedWrapper(preferences));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must exist before the watcher and the click listeners use it.
        presenter = createPresenter();

        installmentsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final Editable input = installmentsInput.getText();

                if (input != null) {
                    AnalyticsRequest installmentsPresenter = presenter;
                    String installment = input.toString();

                    // Only non-empty text is stored, under ONBOARDING_INSTALLMENT, and only then
                    // is Next enabled. Clearing the field leaves both the stored value and the
                    // enabled button as they were.
                    if (installment != null && installment.length() > 0) {
                        ((SharedPreference) installmentsPresenter.store.delegate)
                                .savePreference(SharedPreference.ONBOARDING_INSTALLMENT, installment);
                        ((SyviVoOnboardingInstallmentsFragment) installmentsPresenter.fragmentView)
                                .nextButton.setEnabled(true);
                    }
                }
            }
        });

        // The two radio buttons report indices 0 and 1 to ToggleCheckedListener.
        monthlyRadio.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));

        quarterlyRadio.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackingService.setScreenName(getTrackingName());
    }

    public String getTrackingName() {
        return "YFLargeOnboardingInstallments";
    }

}
