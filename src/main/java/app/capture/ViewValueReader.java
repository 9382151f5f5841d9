/*
 * Turns a view's current state into the string that capture reports, choosing a branch by the
 * view's runtime type. It returns null when there is no value or the type is unknown. Checkable
 * widgets yield "ON" or "OFF", text views their text, and pickers and bars their numbers; date and
 * time pickers go through the CredentialStore formatters.
 */
package app.capture;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import app.time2.CredentialStore;
import com.quatato.utils.QuatatoLogger;

/**
 * Extract input value from different view types.
 */
public class ViewValueReader {

    /**
     * Returns view's value or null if view has no value.
     */
    public static String captureValue(View view) throws IllegalArgumentException {

        if (view == null) {
            QuatatoLogger.warn("Attempt to capture data: view shouldn't be null");
            return null;
        }

        String data;
        // Branch order matters: CompoundButton and CheckedTextView both extend TextView, so their
        // checks must come before the TextView branch or they would be read as text.
        if (view instanceof CompoundButton) {
            data = ((CompoundButton) view).isChecked() ? "ON" : "OFF";
        } else if (view instanceof RadioGroup) {
            RadioGroup rg = (RadioGroup) view;
            int selectedId = rg.getCheckedRadioButtonId();
            // With no selection the group returns View.NO_ID and the value stays null, which
            // CapturedValues.put drops.
            if (selectedId != View.NO_ID) {
                RadioButton rb = view.findViewById(selectedId);
                data = rb.getText()
                         .toString();
            } else {
                data = null;
            }
        } else if (view instanceof CheckedTextView) {
            data = ((CheckedTextView) view).isChecked() ? "ON" : "OFF";
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            data = tv.getText()
                     .toString();
        } else if (view instanceof WebView) {
            WebView webView = (WebView) view;
            // getUrl can return null when nothing is loaded, giving a null value.
            data = webView.getUrl();
        } else if (view instanceof DatePicker) {
            DatePicker datePicker = (DatePicker) view;

            int day = datePicker.getDayOfMonth();
            // DatePicker months run from 0 for January, and that raw value is what formatDate
            // receives.
            int month = datePicker.getMonth();
            int year = datePicker.getYear();

            data = CredentialStore.formatDate(year, month, day);
        } else if (view instanceof TimePicker) {
            TimePicker timePicker = (TimePicker) view;

            // getHour/getMinute exist only from API level 23, older levels
            // need the deprecated accessors
            int currentHour;
            int currentMinute;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                currentHour = timePicker.getHour();
                currentMinute = timePicker.getMinute();
            } else {
                currentHour = timePicker.getCurrentHour();
                currentMinute = timePicker.getCurrentMinute();
            }
            // Both accessors give the hour in 24-hour form, e.g. 2:05 pm passes 14 and 5.
            data = CredentialStore.formatTime(currentHour, currentMinute);
        } else if (view instanceof SeekBar) {
            int position = ((SeekBar) view).getProgress();
            data = String.valueOf(position);
        } else if (view instanceof NumberPicker) {
            data = String.valueOf(((NumberPicker) view).getValue());
        } else if (view instanceof RatingBar) {
            // RatingBar extends AbsSeekBar, not SeekBar, so the SeekBar branch does not catch it;
            // a rating of 3.5 becomes "3.5".
            data = String.valueOf(((RatingBar) view).getRating());
        } else {
            QuatatoLogger.warn("Unknown view type " + view.getClass(
                    )
                                                          .getSimpleName() + ". Can't retrieve data.");

            data = null;
        }
        return data;
    }
}
