/*
 * Opens a date picker for the reply field. The picker starts at the date already typed there when
 * that text parses with the weekday, month-name, day, year pattern under the configured locale,
 * and at today otherwise. The chosen date is written back by DateSetListener.
 */
package app.support;

import android.app.DatePickerDialog;
import android.view.View;

import com.helpshift.util.a_2;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import time.DateFormats;
import common.AppContextHolder;
import config.AppConfig;

public class DatePickerClick implements View.OnClickListener {
    public final ConversationScreen holder;

    public DatePickerClick(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Click action.
     */
    @Override
    public void onClick(final View view) {

        final DateSetListener distListener = new DateSetListener(holder);

        // Starts at the current date and time; the dialog reads only the year, month and day from
        // it.
        final Calendar calendar = Calendar.getInstance();
        try {
            final String dateInput = holder.replyField.getText().toString();
            // Text that a_2.k flags skips parsing and keeps today; an unparsable text also keeps
            // today, because the ParseException is swallowed.
            if (!a_2.k(dateInput)) {
                final Date date = DateFormats.forPattern("EEEE, MMMM dd, yyyy",
                        ((AppConfig)AppContextHolder.config).settings.localization.getLocale())
                        .parse(dateInput);
                calendar.setTime(date);
            }
        } catch (final ParseException e) {
            // consume
        }

        // Calendar.MONTH is zero-based, as the dialog expects, so it is passed without adjustment.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
            holder.rootView.getContext(),
            distListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }
}
