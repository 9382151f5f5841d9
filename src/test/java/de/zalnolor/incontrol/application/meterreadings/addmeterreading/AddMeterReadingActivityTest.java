/*
 * Drives the manual meter-reading entry from the main screen's cost screen, through the scanner
 * teaser, the date step and the counter editor, to the save, with the running app's backend
 * storing or refusing the reading. enterByHand is the path both flow tests share; they differ only
 * in what follows the save. One gets the energy check, the stored reading and the age text on the
 * cost screen; the other gets the refusal dialog. Screens started for a result are built from
 * their captured intents, their results are fed back by hand, and a fixed settle stands between
 * steps. A third test inflates the counters layout on its own.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.AnimationBaseBinding;
import app.databinding.CounterRecordBinding;
import app.databinding.CounterRecordEditBinding;
import app.databinding.CounterRecordEditTileBinding;
import app.databinding.MeterReadingDetailsBinding;
import app.databinding.ScannerTeaserBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment;
import de.zalnolor.incontrol.application.telvivik.TelviVikActivity;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import testsupport.RunningApp;

/**
 * D1, enter a meter reading: without the scanner ("enter by hand" on its teaser), dated by the date picker, the counter
 * value typed in its editor and saved; the backend stand-in lists the reading with that date, the energy check opens
 * and, once it is closed, the entry closes and the cost screen it was started from tells the new reading's age.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMeterReadingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /**
     * Returns the binding of the view that RunningApp.find picks among those whose attached data
     * binding has the wanted type, so a step's views are reached through its binding class.
     */
    private static <T extends ViewDataBinding> T binding(View view, Class<T> type) {
        return type.cast(DataBindingUtil.getBinding(RunningApp.find(view, found -> type.isInstance(DataBindingUtil.getBinding(found)))));
    }

    private static <T extends Fragment> T step(AddMeterReadingActivity activity, Class<T> type) {
        // Keeps the last fragment of the type in the manager's list, since reduce((a, b) -> b)
        // drops all earlier ones. get() throws when none is attached, so callers settle first.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get());
    }

    private static void settle() throws InterruptedException {
        // Ten rounds of idling the main looper and sleeping 50 ms, about half a second, give
        // asynchronous answers time to post back before the next step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** From the cost screen's button to the entry's "save", without the scanner, dated by the date picker. */
    private static AddMeterReadingActivity enterByHand(MainActivity main, LocalDate picked, String value) throws Exception {
        // The menu switches to the cost screen; its button is only found once drawn and shown, so
        // the search repeats up to 100 settles.
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.COST_SCREEN);
        View button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            settle();
            button = RunningApp.find(main.findViewById(R.id.container), v -> v instanceof TextView && v.isShown()
                    && main.getString(R.string.button_label_enter_new_meter_reading).contentEquals(((TextView) v).getText()));
        }
        button.performClick();
        settle();
        ShadowActivity.IntentForResult adding = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddMeterReadingActivity.class.getName(), adding.intent.getComponent().getClassName());
        // The main screen's earlier starts (the tour) are passed over.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // Both calls take starts off the main screen's queue, so the loop ends only when no
            // earlier start is left.
            shadowOf(main).getNextStartedActivity();
        }
        AddMeterReadingActivity entry = Robolectric.buildActivity(AddMeterReadingActivity.class, adding.intent).setup().get();
        settle();
        // The teaser's secondary button leads on to the date step without the scanner.
        binding(step(entry, MeterReadingScannerTeaserFragment.class).requireView(), ScannerTeaserBinding.class).secondaryButton.performClick();
        settle();
        // The date step: the day picked in the date picker, then "next".
        MeterReadingDateFragment date = step(entry, MeterReadingDateFragment.class);
        date.dateInputEditText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the LocalDate month is lowered by one: a day
        // in March, month 3, is passed as 2.
        picker.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        binding(date.requireView(), AnimationBaseBinding.class).cancelButton.performClick();
        settle();

        // The counter value typed in its editor.
        View screen = entry.getWindow().getDecorView();
        // Tapping the counter value starts the editor for a result; the editor is built from that
        // intent, its save sets the result, and receiveResult hands that result back to the entry.
        binding(screen, CounterRecordEditTileBinding.class).getCounterValueView().performClick();
        settle();
        Intent editing = shadowOf(entry).getNextStartedActivityForResult().intent;
        CounterRecordEditActivity editor = Robolectric.buildActivity(CounterRecordEditActivity.class, editing).setup().get();
        settle();
        CounterRecordBinding edit = binding(editor.getWindow().getDecorView(), CounterRecordBinding.class);
        edit.counterRecord.getEditText().setText(value);
        ((CounterRecordEditBinding) edit).saveButton.performClick();
        settle();
        shadowOf(entry).receiveResult(editing, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        binding(screen, MeterReadingDetailsBinding.class).getSaveButton().performClick();
        return entry;
    }

    @Test
    public void readingEnteredByHandIsSaved() throws Exception {
        // Session and account data are put in place before the main screen is built, the state a
        // completed login would leave.
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Yesterday in Berlin time, so the day picked does not depend on the machine's zone and
        // the cost screen can report a reading one day old.
        LocalDate picked = LocalDate.now(ZoneId.of("Europe/Berlin")).minusDays(1);
        // 16540 must be accepted as plausible, while 16000 in the refusal test is below the
        // reading before it; both rely on the account's stored readings.
        AddMeterReadingActivity entry = enterByHand(main, picked, "16540");
        // A plausible reading leads to the energy check (C4); the entry closes when the user closes the check.
        ShadowActivity.IntentForResult check = null;
        for (int i = 0; i < 100 && check == null; i++) {
            settle();
            check = shadowOf(entry).getNextStartedActivityForResult();
        }
        assertEquals(TelviVikActivity.class.getName(), check.intent.getComponent().getClassName());
        // Returning RESULT_CANCELED from the check stands for the user closing it; the entry must
        // then finish.
        shadowOf(entry).receiveResult(check.intent, Activity.RESULT_CANCELED, null);
        settle();

        assertTrue(entry.isFinishing());
        // The reading is read back from the backend's account JSON: the first contract, the last
        // of its readings, the date as ISO text and the value under HT.
        JsonArray stored = running.backend().state().account("anna@example.org").getAsJsonArray("contracts").get(0)
                .getAsJsonObject().getAsJsonArray("readings");
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(picked.toString(), last.get("date").getAsString());
        // A delta of 0 asks for the exact value 16540.0.
        assertEquals(16540.0, last.getAsJsonObject("values").get("HT").getAsDouble(), 0);

        // Back on the cost screen, as the system hands the entry's result to it.
        shadowOf(main).receiveResult(entry.getIntent(), shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        // The expected age text comes from the app's resources, so the search matches whatever
        // locale the test runs in; it holds only because the picked day is yesterday.
        String age = main.getString(R.string.latest_meter_reading_one_day_old);
        View told = null;
        for (int i = 0; i < 100 && told == null; i++) {
            settle();
            told = RunningApp.find(main.findViewById(R.id.container), v -> v instanceof TextView && v.isShown() && age.contentEquals(((TextView) v).getText()));
        }
        assertTrue(told != null);
    }

    /** A reading the server refuses for another reason than plausibility (below the one before): the dialog tells it. */
    @Test
    public void refusedReadingIsTold() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refusal arrives as a start of the entry for a result, not as a dialog in the entry
        // itself, so the dialog screen is built from that intent.
        AddMeterReadingActivity entry = enterByHand(main, LocalDate.now(ZoneId.of("Europe/Berlin")).minusDays(1), "16000");
        ShadowActivity.IntentForResult told = null;
        for (int i = 0; i < 100 && told == null; i++) {
            settle();
            told = shadowOf(entry).getNextStartedActivityForResult();
        }
        Activity dialog = Robolectric.buildActivity(TransparentDialogActivity.class, told.intent).setup().get();
        View shown = dialog.getWindow().getDecorView();
        // The dialog shows the typed value padded to seven digits, 16000 as 0016000, next to the
        // server's message; each text must be on a shown TextView.
        for (String text : new String[] {"0016000", "Der Z\u00e4hlerstand passt nicht zu den bisherigen Z\u00e4hlerst\u00e4nden."}) {
            assertTrue(text, RunningApp.find(shown, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) != null);
        }
        shown.findViewById(R.id.dialog_primary_button).performClick();
        settle();
        assertTrue(dialog.isFinishing());
    }

    /** The counters step's binding drawn before its view model is set, or after it is cleared, shows no tiles. */
    @Test
    public void countersDrawnWithoutViewModel() {
        MeterReadingDetailsBinding counters = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_counter_records, null, false);
        // Running the pending bindings at once draws the layout before any variable is set.
        counters.executePendingBindings();
        // The binding variable with id 25 is set to null and the bindings run again; the container
        // must still have no children.
        counters.setVariable(25, null);
        counters.executePendingBindings();
        assertEquals(0, counters.getContainer2().getChildCount());
    }
}
