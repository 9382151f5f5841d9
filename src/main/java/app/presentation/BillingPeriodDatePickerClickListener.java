/*
 * Opens a date picker for the billing period step. The picker starts at the fragment's selected
 * date, or at today when no date is set. It cannot go past the moment of the click, and it returns
 * the chosen day through DatePickerListener.
 */
package app.presentation;

import android.app.DatePickerDialog;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingBillingPeriodFragment;

import java.util.Calendar;

import app.ui.ClickListenerBase;

/** 日期选择器 {@link DatePickerDialog} 中的设最大值的日期为现在的时间戳。 */
public class BillingPeriodDatePickerClickListener extends ClickListenerBase {
    public final SyviVoOnboardingBillingPeriodFragment fragment;

    public BillingPeriodDatePickerClickListener(
            SyviVoOnboardingBillingPeriodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClicked(View view) {
        SyviVoOnboardingBillingPeriodFragment fragment = this.fragment;
        Calendar calendar = Calendar.getInstance();
        long selectedDate = fragment.selectedDate;
        // Without a selected date the picker starts at today
        calendar.setTimeInMillis(selectedDate <= 0L ? System.currentTimeMillis() : selectedDate);
        // The dialog takes its context from the fragment's date label and reports the chosen day
        // to DatePickerListener in its billing period mode (kind 0). Calendar.MONTH is zero-based,
        // which is the form DatePickerDialog expects.
        DatePickerDialog dialog = new DatePickerDialog(fragment.dateLabel.getContext(),
                R.style.YelloDatePickerDialogStyle, new DatePickerListener(fragment),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Sets the upper limit to the current time, so no day after today can be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
