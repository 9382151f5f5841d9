/*
 * Date-set callback shared by two date pickers. The constructor used picks the kind: 0 for the
 * onboarding billing period fragment and 1 for the profile last period fragment. The fragment is
 * kept as Object and cast back in onDateSet. Both branches turn the chosen year, zero-based month
 * and day into the millisecond timestamp of local midnight. The first branch passes it to the
 * meter presenter's onDateSelected; the second stores it on the last period presenter and shows it
 * on that presenter's view.
 */
package app.presentation;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;
import de.zalnolor.incontrol.application.syvivo.profile.lastperiod.SyviVoProfileLastPeriodFragment;

import java.util.Calendar;

import app.friendsprofile.FriendsProfileLastPeriodPresenter;

/** Implementation of {@link DatePickerDialog.OnDateSetListener 用户确认日期设定时系统调用此方法。} */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
  /**
   * Set to 0 or 1 by the constructor; onDateSet treats any value other than 0 as the profile case.
   */
  public final int kind;
  public final Object fragment;

  public DatePickerListener(SyviVoOnboardingBillingPeriodFragment fragment) {
    kind = 0;
    this.fragment = fragment;
  }

  public DatePickerListener(SyviVoProfileLastPeriodFragment fragment) {
    kind = 1;
    this.fragment = fragment;
  }

  @Override
  public final void onDateSet(
          DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
    switch (kind) {
      case 0:
        {
          SyviVoOnboardingBillingPeriodFragment fragment =
                  (SyviVoOnboardingBillingPeriodFragment) this.fragment;
          Calendar calendar = Calendar.getInstance();
          // Zeroing the hours, minutes and seconds, and the milliseconds on the next line, makes
          // the timestamp depend only on the chosen day. For example, day 5 with month index 2
          // gives the start of 5 March in the device time zone.
          calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
          calendar.set(Calendar.MILLISECOND, 0);
          fragment.meterPresenter.onDateSelected(calendar.getTimeInMillis());
          return;
        }
      default:
        {
          SyviVoProfileLastPeriodFragment fragment =
                  (SyviVoProfileLastPeriodFragment) this.fragment;
          Calendar calendar = Calendar.getInstance();
          calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
          calendar.set(Calendar.MILLISECOND, 0);
          FriendsProfileLastPeriodPresenter presenter = fragment.presenter;
          // The value is stored on the presenter before showDate, so the view shows the same value
          // the presenter now holds.
          long selectedDate = presenter.lastPeriodMillis = calendar.getTimeInMillis();
          ((SyviVoProfileLastPeriodFragment) presenter.view).showDate(selectedDate);
          return;
        }
    }
  }
}
