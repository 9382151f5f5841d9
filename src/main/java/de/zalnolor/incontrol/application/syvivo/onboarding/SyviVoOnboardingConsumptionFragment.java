/*
 * Shows the consumption step of the wizard: a consumption text field, a rating bar and two
 * buttons. In onActivityCreated it builds a DalmeZoPresenter from the host WizardView, this view,
 * a store over preferences and the consumption_presets array. It then forwards every text change
 * to that presenter. enableSubmit and setConsumptionRating let the presenter update the screen.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.AbstractRatingDialogBinding;
import app.presentation.ConsumptionNextClickListener;
import app.presentation.ConsumptionRatingChangeListener;
import app.presentation.ConsumptionResetClickListener;
import app.presentation.ConsumptionView;
import app.presentation.WizardView;
import app.storage.TaggedWrapper;
import app.cysario.TrackingService;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.local.SharedPreference;

import weldeno.DalmeZoPresenter;

public class SyviVoOnboardingConsumptionFragment extends BaseFragment implements ConsumptionView {

    public static final int DEFAULT_VALUE = 0;

    public SharedPreference preferences;
    /**
     * Used only to report the screen name in onResume.
     */
    public TrackingService presenter;

    /**
     * Created in onActivityCreated; it receives every change of consumptionInput.
     */
    public DalmeZoPresenter consumptionPresenter;

    public AppCompatRatingBar ratingBar;

    public TextInputEditText consumptionInput;

    public View submitButton;

    public View nextButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        AbstractRatingDialogBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_yello_friends_onboarding_consumption,
                parent, false
        );

        setupView(binding);

        return binding.getRoot();
    }

    protected void setupView(AbstractRatingDialogBinding binding) {
        ratingBar = binding.ratingBar;

        consumptionInput = binding.consumptionField;

        submitButton = binding.primaryButton;

        nextButton = binding.secondaryButton;

        submitButton.setOnClickListener(new ConsumptionNextClickListener(this));
        nextButton.setOnClickListener(new ConsumptionResetClickListener(this));
    }

    public void enableSubmit() {
        // Enables the primary button; nothing in this class disables it again.
        submitButton.setEnabled(true);
    }

    public void setConsumptionRating(int rating) {
        // The int is widened to the rating bar's float rating; for example, 3 becomes 3.0.
        ratingBar.setRating(rating);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = getActivity();

        // Needs a WizardView host, which SyviVoOnboardingActivity is; any other host fails with
        // IllegalStateException.
        if (!(activity instanceof WizardView)) {
            throw new IllegalStateException("Activity have ti implement OnboardingContract.OnboardingView");
        }

        // The preset values come from the consumption_presets int array and are passed to the
        // presenter as they are.
        consumptionPresenter = new DalmeZoPresenter(
                (WizardView) activity, this, new TaggedWrapper(preferences),
                getResources().getIntArray(R.array.consumption_presets));

        consumptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit goes to the presenter, as an empty string once the field is cleared.
                consumptionPresenter.onConsumptionChanged(editable.toString());
            }
        });

        ratingBar.setOnRatingBarChangeListener(new ConsumptionRatingChangeListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same screen name is sent whether the fragment was pushed for CONSUMPTION or for
        // CONSUMPTION_FOR_SMALL_ONBOARDING.
        presenter.setScreenName("YFLargeOnboardingConsumption");
    }
}
