/*
 * Shows the reminder status of a contract with two buttons whose meaning depends on
 * presenter.hasContract(). onCreateView picks the ReminderActions host (the activity if it
 * implements it, otherwise the parent fragment). It then builds a MeterBuilder presenter with the
 * repositories, the tracker and an HTML suggestion text, and calls updateViews. updateViews sets
 * the description, headline, icon, button texts and listeners from that one check, so calling it
 * again after the state changes redraws the screen. Without a contract, the primary button sets up
 * a monthly reminder directly; with one, the secondary button opens a delete confirmation.
 */
package de.zalnolor.incontrol.application.reminder;

import app.cysario.TrackingService;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.DescriptionDialogBinding;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.login.actions.DismissDialogListener;
import app.login.actions.RoutedDialogClickListener;

import java.util.Optional;

import menu2.ShareLauncher;

import app.reminder.MeterBuilder;
import app.reminder.ReminderActions;
import app.reminder.MeterDataSource;
import app.reminder.ReminderDisplay;
import app.reminder.ReminderScheduler;

import app.repository.UserSettingsRepository;

public class ReminderDescriptionFragment extends BaseFragment implements ReminderDisplay {

    public DescriptionDialogBinding binding;
    public ReminderActions listener;
    public MeterBuilder presenter;

    public UserSettingsRepository contractRepository;

    public TrackingService tracker;

    public ShareLauncher reminderScheduler;

    public DataInteractor dataRepository;

    public MeterDataSource reminderUseCase;

    public static final int DEFAULT_STATE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.reminder_description, container, false);
        // If the activity is not a ReminderActions, the parent fragment must be one, or the cast
        // throws ClassCastException.
        listener = getActivity() instanceof ReminderActions ? (ReminderActions) getActivity() : (ReminderActions) getParentFragment();
        presenter = new MeterBuilder(listener, this, contractRepository, dataRepository,
                Html.fromHtml(getString(R.string.reminder_description_suggestion)), reminderUseCase, tracker);

        updateViews();

        return binding.getRoot();
    }


    public final void updateViews() {

        // With a contract, the description is the customer id looked up for the contract number,
        // waited for with blockingGet, and an empty result becomes null. Without a contract it is
        // the HTML suggestion text.
        binding.description.setDescription(presenter.hasContract()
                ? (String) ((Optional) ((UserSettingsRepository) presenter.userSettingsRepository)
                        .getOptionalCustomerId(presenter.getContractNumber()).blockingGet()).orElse(null)
                : (CharSequence) presenter.suggestion);
        // The headline is empty when a contract is present, so only the no-contract state shows a
        // title.
        binding.description.setHeadline(presenter.hasContract() ? "" : getString(R.string.reminder_description_title_b));
        binding.description.setIcon(presenter.hasContract() ? R.drawable.pictogram_bell_active_mint : R.drawable.pictogram_bell_inactive_bamboo);

        binding.primaryButton.setOnClickListener(new ClickListenerBase() {
            @Override
            public void handleClick(View v) {

                MeterBuilder presenter = ReminderDescriptionFragment.this.presenter;
                // Both listeners check presenter.hasContract() at click time, not the value that
                // was used when the texts were set.
                if (presenter.hasContract()) {
                    ((ReminderActions) presenter.actions).showProgress();
                } else {
                    // Activate a monthly reminder with the default day
                    ReminderScheduler configuration = new ReminderScheduler(
                            (UserSettingsRepository) presenter.userSettingsRepository, presenter.getContractNumber());
                    // dayOffset is a position in the MONTH day array, which is the same index the
                    // day spinner writes.
                    configuration.dayOffset = 8;
                    configuration.frequency = ReminderContract$FREQUENCY.MONTH;
                    // The configuration is built for presenter.getContractNumber(), the same
                    // number that is passed to saveReminder next.
                    configuration.scheduleReminder();
                    ((ReminderActions) presenter.actions).saveReminder(presenter.getContractNumber());
                    ReminderDescriptionFragment display = (ReminderDescriptionFragment) presenter.display;
                    ReminderActions actions = display.listener;
                    // An activity host is closed. An embedded host stays open, and this fragment
                    // redraws itself to show the new reminder state.
                    if (actions instanceof Activity) {
                        actions.close();
                    } else {
                        display.updateViews();
                        display.updateViews();
                    }
                    ((TrackingService) presenter.tracker).trackFirebaseEvent(KwhappFirebaseEvent.Reminder_enable_tap);
                }
            }
        });

        binding.primaryButton.setText(presenter.hasContract() ? R.string.reminder_edit_button : R.string.reminder_activate_suggestion_button);

        binding.secondaryButton.setOnClickListener(new ClickListenerBase() {
            @Override
            public void handleClick(View v) {

                MeterBuilder presenter = ReminderDescriptionFragment.this.presenter;
                // With a contract this asks for deletion; without one it calls showProgress, the
                // same action the primary button takes when a contract exists.
                if (presenter.hasContract()) {
                    ReminderDescriptionFragment display = (ReminderDescriptionFragment) presenter.display;
                    Context context = display.getContext();
                    // getContext() returns null once the fragment is detached, and the
                    // confirmation is then skipped without any feedback.
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        DialogBuilder builder = new DialogBuilder(context);
                        builder.setTitle(R.string.reminder_delete_dialog_title);
                        builder.setMessage(R.string.reminder_delete_dialog_message);
                        // Confirming passes the fragment and the application context, which
                        // outlives the dialog, to RoutedDialogClickListener; cancelling uses the
                        // shared REMINDER_DISMISS listener.
                        builder.setPositiveButton(R.string.reminder_delete_action, new RoutedDialogClickListener(display, applicationContext));
                        builder.setNegativeButton(R.string.button_label_cancel, DismissDialogListener.REMINDER_DISMISS);
                        builder.create().show();
                    }
                } else {
                    ((ReminderActions) presenter.actions).showProgress();
                }
            }
        });

        binding.secondaryButton.setText(presenter.hasContract() ? R.string.reminder_delete_action : R.string.reminder_edit_button_secondary);
    }
}
