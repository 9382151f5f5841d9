/*
 * Shows the billing-period step: it binds the layout's views, attaches click listeners that
 * receive this fragment, and forwards every start- and end-date edit to an AnalyticsRequest
 * presenter. The order of setup matters. onCreateView binds the views, onCreate fixes the date
 * format's time zone, and onActivityCreated builds the presenter before attaching the text
 * watchers that call it. setSelectedDate writes a picked date into the label as dd.MM.yyyy.
 * showIntro and close switch the end-date section off and on.
 */
package de.zalnolor.incontrol.application.syvivo.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.syvivo.WizardNavigation;
import app.syvivo.WizardStepListener;
import app.databinding.LinkableFormBase;
import app.presentation.BillingPeriodContinueClickListener;
import app.presentation.BillingPeriodDatePickerClickListener;
import app.presentation.BillingPeriodNextClickListener;
import app.presentation.BillingPeriodSetNoClickListener;
import app.presentation.BillingPeriodSetYesClickListener;
import app.storage.TaggedWrapper;
import app.cysario.TrackingService;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.data.local.SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import wizard.AnalyticsRequest;

public class SyviVoOnboardingBillingPeriodFragment extends BaseFragment implements WizardNavigation {

    /**
     * Threshold for the label colour in setSelectedDate: only a date above 0 counts as chosen.
     */
    public static final int DEFAULT_VALUE = 0;

    // Data

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);

    /**
     * Epoch milliseconds of the picked date; 0 until setSelectedDate is called.
     */
    public long selectedDate;

    // Dependencies

    public AnalyticsRequest meterPresenter;
    /**
     * Used only to report the screen name in onResume; the step logic lives in meterPresenter.
     */
    public TrackingService presenter;

    public SharedPreference preferences;

    // Views

    public TextInputEditText startDateInput;

    public TextInputEditText endDateInput;

    public TextView dateLabel;

    public LinearLayout readingLayout;

    public LinkableTextView infoLink;

    public LinkableTextView hintView;

    public Button cancelButton;

    public Button confirmButton;

    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        LinkableFormBase binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_yello_friends_onboarding_billing_period,
            parent, false
        );

        setupView(binding);

        return binding.getRoot();
    }

    /**
     * Must run before setupPresenter, because its watchers call meterPresenter.
     */
    protected void setupDependencies() {
        meterPresenter = createPresenter();
    }

    protected void setupView(LinkableFormBase binding) {
        // Binding ids differ from the field names: inputTwo is the date label, inputThree the
        // start date, inputOne the end date, description the hint and linkText the info link.
        confirmButton = binding.primaryButton;

        cancelButton = binding.secondaryButton;

        dateLabel = binding.inputTwo;

        startDateInput = binding.inputThree;

        endDateInput = binding.inputOne;

        hintView = binding.description;

        readingLayout = binding.linkContainer;

        infoLink = binding.linkText;

        dateLabel.setOnClickListener(new BillingPeriodDatePickerClickListener(this));
        confirmButton.setOnClickListener(new BillingPeriodNextClickListener(this));
        cancelButton.setOnClickListener(new BillingPeriodContinueClickListener(this));
        hintView.setOnClickListener(new BillingPeriodSetYesClickListener(this));
        infoLink.setOnClickListener(new BillingPeriodSetNoClickListener(this));
    }

    /**
     * Attaches the two date watchers. Both read the field again instead of using the Editable they
     * are passed, and both skip a null text.
     */
    protected void setupPresenter() {

        startDateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final Editable input = startDateInput.getText();

                if (input != null) {
                    // Every edit is forwarded, including an empty string once the field is
                    // cleared.
                    meterPresenter.onStartDateChanged(input.toString());
                }
            }
        });

        endDateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final Editable input = endDateInput.getText();

                if (input != null) {
                    // The setText(null) in showIntro also fires this watcher, so the presenter
                    // then receives an empty end date.
                    meterPresenter.onEndDateChanged(input.toString());
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDependencies();
        setupPresenter();
    }

    public String getTrackingName() {
        return "YFLargeOnboardingMeterReading";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dates are formatted in Berlin time whatever the device zone is, so the same instant
        // always shows the same day.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including when Back returns to this step.
        presenter.setScreenName(getTrackingName());
    }

    /**
     * Stores the date and shows it in the label. For example, 0 is 01:00 on 1 Jan 1970 in Berlin,
     * so it shows as 01.01.1970 in main_text_inactive, while any later date is drawn in main_text.
     */
    public void setSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
        dateLabel.setText(dateFormat.format(selectedDate));
        dateLabel.setTextColor(getResources().getColor(
                this.selectedDate > DEFAULT_VALUE ? R.color.main_text : R.color.main_text_inactive));
    }

    public AnalyticsRequest createPresenter() {

        final FragmentActivity activity = getActivity();

        // The host must implement WizardStepListener; otherwise setup stops with
        // IllegalStateException.
        if (!(activity instanceof WizardStepListener)) {
            throw new IllegalStateException("Activity have to implement CommonContract.WizardViewWithProgress!");
        }

        // The presenter gets the host, this fragment, and a TaggedWrapper over preferences.
        return new AnalyticsRequest(
                (WizardStepListener) activity, this,
                new TaggedWrapper(preferences)
        );
    }

    @Override
    public void showIntro() {
        // Hides the end date and the reading section, shows the hint, and empties the end date so
        // an old value does not stay in the field.
        endDateInput.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        readingLayout.setVisibility(View.GONE);
        endDateInput.setText(null);
    }

    @Override
    public void close() {
        // Reverses the visibility changes of showIntro but keeps whatever the end-date field
        // holds, which is empty after showIntro.
        endDateInput.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        readingLayout.setVisibility(View.VISIBLE);
    }
}
