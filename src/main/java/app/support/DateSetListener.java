/*
 * Writes the date chosen in the picker into the reply field. It uses the same weekday, month-name,
 * day, year pattern and the same configured locale that DatePickerClick parses, so reopening the
 * picker starts at the chosen date.
 */
package app.support;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import time.DateFormats;
import common.AppContextHolder;
import config.AppConfig;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ConversationScreen holder;

    public DateSetListener(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Listener.
     */
    @Override
    public void onDateSet(final DatePicker view,
                          final int year,
                          final int monthOfYear,
                          final int dayOfMonth) {

        final Calendar cal = Calendar.getInstance();
        // monthOfYear is zero-based, like Calendar's month. The time of day stays at now, but the
        // pattern drops it.
        cal.set(year, monthOfYear, dayOfMonth);
        String s = DateFormats.forPattern("EEEE, MMMM dd, yyyy",
                ((AppConfig)AppContextHolder.config).settings.localization.getLocale())
                .format(cal.getTime());
        holder.replyField.setText(s);

    }
}
