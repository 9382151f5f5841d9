/*
 * Reaches the presenter through the fragment and casts its view, primary and extra fields to
 * ReminderScheduler, ReminderActions and TrackingService; a different type in any of them throws
 * ClassCastException.
 */
package app.reminder;

import android.view.View;

import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.cysario.TrackingService;

import weldeno.DalmeZoPresenter;

import app.ui.ClickListenerBase;

public class SaveReminderClickListener extends ClickListenerBase {//Saves the edited reminder when clicked
    public final ReminderSetFragment fragment;

    public SaveReminderClickListener(ReminderSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DalmeZoPresenter presenter = this.fragment.presenter;
        ReminderScheduler scheduler = (ReminderScheduler) presenter.view;
        // scheduleReminder blocks until the settings are written, so saveReminder and the tracking
        // event run only after storage succeeds; an error skips both.
        scheduler.scheduleReminder();
        ((ReminderActions)presenter.primary).saveReminder(((ReminderScheduler) presenter.view).contractId);
        ((TrackingService)presenter.extra).trackFirebaseEvent(KwhappFirebaseEvent.Reminder_edited_saved);    }
}
