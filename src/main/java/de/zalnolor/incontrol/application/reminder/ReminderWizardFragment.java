/*
 * Implements the reminder wizard's ReminderActions callbacks. onCreate builds an
 * InvoicingViewBinder from this fragment and the repository field, and onResume asks it to refresh
 * the view and records the screen name. showProgress, hideProgress and showError each move the
 * wizard to a fresh step fragment. saveReminder passes the given string to the ShareLauncher,
 * posts a change event and pops the child back stack.
 */
package de.zalnolor.incontrol.application.reminder;

import android.os.Bundle;

import app.invoicing.ui.InvoicingViewBinder;
import app.notification.NotificationDispatcher;
import app.reminder.ReminderActions;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.common.WizardFragment;
import de.zalnolor.incontrol.data.events.EventChangedReminder;

import menu2.ShareLauncher;

import org.greenrobot.eventbus.EventBus;

public class ReminderWizardFragment extends WizardFragment implements ReminderActions {

    public InvoicingViewBinder presenter;

    public ShareLauncher reminderSettings;

    public NotificationDispatcher repository;

    public TrackingService tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // repository is read only here, so it must be assigned before onCreate; assigning it later
        // does not reach the binder that onResume uses.
        presenter = new InvoicingViewBinder(this, repository);
    }

    @Override
    public void saveReminder(String reminderToChangeAddress) {
        // getActivity() is dereferenced directly, so this callback works only while the fragment
        // is attached. The same string is first opened and then shared.
        reminderSettings.openUrl(getActivity().getApplicationContext(), reminderToChangeAddress);
        reminderSettings.shareText(getActivity().getApplicationContext(), reminderToChangeAddress);
        // The event is posted only after both launcher calls have returned, so subscribers see the
        // change after the hand-off.
        EventBus.getDefault().post(new EventChangedReminder());
        // Only the child fragment manager's stack is popped; the activity's back stack stays as it
        // is.
        getChildFragmentManager()
                .popBackStack();
    }

    @Override
    public void cancelReminder(String link) {
        reminderSettings.openUrl(getActivity().getApplicationContext(), link);
    }

    @Override
    public void showProgress() {
        // This is the only step change that passes true for both flags; the other two pass false,
        // false.
        replaceWizardStep(new ReminderSetFragment(), true, true);
    }

    @Override
    public void hideProgress() {
        replaceWizardStep(new ReminderCheckNotificationsFragment(), false, false);
    }

    @Override
    public void showError() {
        replaceWizardStep(new ReminderDescriptionFragment(), false, false);
    }

    @Override
    public void close() {}

    @Override
    public void onResume() {
        super.onResume();
        presenter.updateView();
        tracker.setScreenName("Reminder");
    }
}
