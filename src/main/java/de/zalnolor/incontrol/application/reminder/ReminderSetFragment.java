/*
 * Lets the user pick a reminder frequency and a day through two spinners, keeping a
 * ReminderScheduler reached through presenter.view in step with them. onCreateView builds a
 * DalmeZoPresenter for the active contract with the ReminderActions host (activity first, then
 * parent fragment). It also binds the save button to SaveReminderClickListener. Each frequency
 * choice sets the frequency and its label, recomputes the next date and reloads the day spinner
 * with that frequency's day array. Each day choice sets dayOffset and its label and recomputes.
 */
package de.zalnolor.incontrol.application.reminder;

import app.cysario.TrackingService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractScheduleDialogBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.DataInteractor;

import app.reminder.ReminderActions;
import reminders.ReminderSetView;
import app.reminder.ReminderScheduler;
import app.reminder.SaveReminderClickListener;

import app.repository.UserSettingsRepository;

import weldeno.DalmeZoPresenter;

public class ReminderSetFragment extends BaseFragment implements
        ReminderSetView {

    public Spinner frequencySpinner, daySpinner;
    public DalmeZoPresenter presenter;

    public UserSettingsRepository reminderStore;

    public TrackingService tracker;

    public DataInteractor appSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AbstractScheduleDialogBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.reminder_edit_time, container, false);

        frequencySpinner = binding.frequencySpinner;
        daySpinner = binding.daySpinner;

        binding.primaryButton.setOnClickListener(new SaveReminderClickListener(this));
        // The presenter must exist before the spinner listeners fire, because both read it on
        // every selection.
        presenter = new DalmeZoPresenter(getActivity() instanceof ReminderActions ? (ReminderActions) getActivity() : (ReminderActions) getParentFragment(),
                this, reminderStore, appSession.getActiveContractNumber(), tracker);

        frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DalmeZoPresenter presenter = ReminderSetFragment.this.presenter;
                // The spinner position is used as the enum index, so the frequency entries must
                // follow the order WEEK, TWO_WEEKS, MONTH; position 2 gives MONTH.
                ReminderContract$FREQUENCY frequency = ReminderContract$FREQUENCY.values()[position];
                String selectedItem = (String) frequencySpinner.getSelectedItem();
                ReminderScheduler configuration = (ReminderScheduler) presenter.view;
                configuration.frequency = frequency;
                configuration.frequencyLabel = selectedItem;
                // Recomputed before the day choices are swapped, so this uses the dayOffset left
                // over from the previous selection.
                configuration.computeNextDate();

                // Offer the day choices that belong to the selected frequency
                ReminderSetFragment fragment = (ReminderSetFragment) (ReminderSetView) presenter.secondary;
                ReminderContract$FREQUENCY selectedFrequency = ((ReminderScheduler) presenter.view).frequency;
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(fragment.daySpinner.getContext(),
                        selectedFrequency.getDaySelection(), android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Swapping the adapter replaces the day choices, so a dayOffset set earlier points
                // into the previous frequency's array until the day spinner reports a selection
                // again.
                fragment.daySpinner.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                DalmeZoPresenter presenter = ReminderSetFragment.this.presenter;
                String selectedItem = (String) daySpinner.getSelectedItem();
                ReminderScheduler configuration = (ReminderScheduler) presenter.view;
                // The position indexes the day array of the current frequency, the same kind of
                // index the description screen writes for its monthly default.
                configuration.dayOffset = position;
                configuration.dayLabel = selectedItem;
                configuration.computeNextDate();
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
