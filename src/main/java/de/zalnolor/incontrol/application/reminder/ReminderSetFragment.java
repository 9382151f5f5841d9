package de.zalnolor.incontrol.application.reminder;

import app.cysario.TrackingService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractScheduleDialogBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import app.reminder.ReminderActions;
import reminders.ReminderConfiguration;
import reminders.ReminderSetView;
import app.reminder.SaveReminderClickListener;

import app.repository.UserSettingsRepository;

import weldeno.DalmeZoPresenter;

/**
 * Reminder edit screen; both spinners write their selection into the presenter's configuration.
 */
public class ReminderSetFragment extends BaseFragment implements
        ReminderSetView {

    public Spinner timeSpinner, frequencySpinner;
    public DalmeZoPresenter presenter;

    public UserSettingsRepository reminderStore;

    public TrackingService tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AbstractScheduleDialogBinding binding = (AbstractScheduleDialogBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.reminder_edit_time, container, false, null);

        // timeSpinner holds the binding's frequency spinner and frequencySpinner holds its day
        // spinner.
        timeSpinner = binding.frequencySpinner;
        frequencySpinner = binding.daySpinner;

        binding.primaryButton.setOnClickListener(new SaveReminderClickListener(this));
        // The host is the activity if it implements ReminderActions, otherwise the parent
        // fragment.
        presenter = new DalmeZoPresenter(getActivity() instanceof ReminderActions ? (ReminderActions) getActivity() : (ReminderActions) getParentFragment(),
                this, reminderStore, appSession.getActiveContractNumber(), tracker);

        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DalmeZoPresenter presenter = ReminderSetFragment.this.presenter;
                // The position maps to the enum by declaration order, so the entries must be
                // listed as WEEK, TWO_WEEKS, MONTH.
                ReminderContract$FREQUENCY frequency = ReminderContract$FREQUENCY.values()[position];
                String selectedItem = (String) timeSpinner.getSelectedItem();
                ReminderConfiguration configuration = (ReminderConfiguration) presenter.configuration;
                configuration.frequency = frequency;
                configuration.frequencyLabel = selectedItem;
                configuration.update();

                // Offer the day choices that belong to the selected frequency
                ReminderSetFragment fragment = (ReminderSetFragment) (ReminderSetView) presenter.view;
                ReminderContract$FREQUENCY selectedFrequency = ((ReminderConfiguration) presenter.configuration).frequency;
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fragment.frequencySpinner.getContext(),
                        selectedFrequency.getDaySelection(), android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.frequencySpinner.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                DalmeZoPresenter presenter = ReminderSetFragment.this.presenter;
                String selectedItem = (String) frequencySpinner.getSelectedItem();
                ReminderConfiguration configuration = (ReminderConfiguration) presenter.configuration;
                // The position indexes the array from getDaySelection of the currently selected
                // frequency.
                configuration.dayIndex = position;
                configuration.dayLabel = selectedItem;
                configuration.update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
