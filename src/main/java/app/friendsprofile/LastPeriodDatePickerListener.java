/*
 * Opens a date picker for the last-period screen, starting on the fragment's stored selection or
 * on today, and sends the picked date to a DatePickerListener bound to the same fragment.
 */
package app.friendsprofile;

import android.app.DatePickerDialog;
import android.view.View;

import app.presentation.DatePickerListener;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;

import java.util.Calendar;

import app.ui.ClickListenerBase;

public class LastPeriodDatePickerListener extends ClickListenerBase {

  public final SyviVoProfileLastPeriodFragment fragment;

  public LastPeriodDatePickerListener(SyviVoProfileLastPeriodFragment fragment1) {
    fragment = fragment1;
  }

  @Override
  public void onClick(View v) {
    Calendar calendar = Calendar.getInstance();
    // A value of 0 or below counts as no selection, so the calendar keeps the current date.
    long selectedDateMillis = fragment.selectedDate;
    // Preselect the previously chosen date, if there is one
    if (selectedDateMillis > 0L) {
      calendar.setTimeInMillis(selectedDateMillis);
    }
    // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so it is passed
    // through unchanged.
    new DatePickerDialog(v.getContext(), R.style.YelloDatePickerDialogStyle, new DatePickerListener(fragment),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }
}
