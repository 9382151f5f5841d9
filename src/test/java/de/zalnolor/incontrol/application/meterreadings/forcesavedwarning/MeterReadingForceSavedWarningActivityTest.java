/*
 * Walks the whole force-save path across four activities under Robolectric. Results do not travel
 * between activities built this way, so each result is handed back to the starter by hand with
 * receiveResult and the intent it started. The helpers settle, tap and opened share one waiting
 * pattern: idle the main looper and sleep in short rounds until the awaited view or started intent
 * shows up, with bounded loop counts. The first test goes from the readings list to a hand-typed
 * 99999, then through the sanity check, and expects the main screen to start the warning. The
 * second test runs one stop and restart cycle on a lone warning.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.CounterRecordBinding;
import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;
import de.zalnolor.incontrol.data.DataInteractor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import testsupport.RunningApp;

/**
 * D8, acknowledge the 'reading force-saved / being validated' warning: a far too high reading, typed by hand and
 * saved anyway with a reason, brings the main screen to the warning; confirming it keeps the validation notice on for
 * the active contract and returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingForceSavedWarningActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /**
     * Ten rounds of idling with 50 ms sleeps, about half a second, give background threads time to
     * post their results to the main looper; idling alone would not wait for them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Taps the shown view with the text (or its clickable parent) once it is there, as a user does. */
    private static void tap(Activity activity, int text) throws InterruptedException {
        View view = null;
        // Up to 100 settle rounds, roughly 50 seconds; if the text never shows, view stays null
        // and the isClickable call below throws NullPointerException.
        for (int i = 0; i < 100 && view == null; i++) {
            settle();
            view = RunningApp.find(activity.getWindow().getDecorView(),
                    v -> v instanceof TextView && v.isShown() && activity.getString(text).contentEquals(((TextView) v).getText()));
        }
        // A label is often a plain TextView inside a clickable container, so the loop climbs
        // parents until it reaches one that takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Builds the activity that {@code from} started for a result, as the system does. */
    private static <T extends Activity> T opened(Activity from, Class<T> type, IntentForResult[] started) throws InterruptedException {
        // started is a one-element array so the caller also gets the IntentForResult, whose intent
        // is needed later for receiveResult, while the method returns the built activity.
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        for (int i = 0; i < 100 && started[0] == null; i++) {
            settle();
            started[0] = shadowOf(from).getNextStartedActivityForResult();
        }
        // Building from the captured intent gives the new activity exactly the extras its starter
        // sent.
        T activity = Robolectric.buildActivity(type, started[0].intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void forcedSaveIsFollowedByTheWarning() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // One holder per hop: the entry started from main, the editor and the sanity check both
        // started from the entry.
        IntentForResult[] toEntry = new IntentForResult[1], toEditor = new IntentForResult[1], toCheck = new IntentForResult[1];
        // The meter readings list's add button.
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS);
        View add = null;
        // Polls until the add button exists and is shown, since the readings screen fills
        // asynchronously after the menu switch.
        for (int i = 0; i < 100 && (add == null || !add.isShown()); i++) {
            settle();
            add = main.findViewById(R.id.primary_submit_meter_reading_button);
        }
        add.performClick();
        AddMeterReadingActivity entry = opened(main, AddMeterReadingActivity.class, toEntry);
        tap(entry, R.string.readings_teaser_by_hand);
        tap(entry, R.string.readings_next);
        tap(entry, R.string.readings_tile_edit);
        CounterRecordEditActivity editor = opened(entry, CounterRecordEditActivity.class, toEditor);
        ((CounterRecordBinding) DataBindingUtil.getBinding(RunningApp.find(editor.getWindow().getDecorView(),
                v -> DataBindingUtil.getBinding(v) instanceof CounterRecordBinding))).counterRecord.getEditText().setText("99999");
        tap(editor, R.string.readings_edit_apply);
        // The editor's result code and intent go to the entry under the intent that started the
        // editor, as the system would deliver them.
        shadowOf(entry).receiveResult(toEditor[0].intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        // Saving the far higher 99999 is what makes the entry start the sanity check for a result.
        tap(entry, R.string.readings_counters_save);

        // The sanity check: saved anyway, with the first reason.
        SanityCheckInfoActivity check = opened(entry, SanityCheckInfoActivity.class, toCheck);
        tap(check, R.string.readings_sanity_save_anyway);
        // The reason list only appears after save anyway, so the test polls until a RadioButton
        // exists; the first one found is then clicked.
        for (int i = 0; i < 100 && RunningApp.find(check.getWindow().getDecorView(), v -> v instanceof android.widget.RadioButton) == null; i++) {
            settle();
        }
        RunningApp.find(check.getWindow().getDecorView(), v -> v instanceof android.widget.RadioButton).performClick();
        tap(check, R.string.readings_reasons_save);
        shadowOf(entry).receiveResult(toCheck[0].intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        // The entry finishes only after it has handled the check's result; its own result is then
        // passed on to main, which should start the warning.
        for (int i = 0; i < 100 && !entry.isFinishing(); i++) {
            settle();
        }
        shadowOf(main).receiveResult(toEntry[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        MeterReadingForceSavedWarningActivity warning = opened(main, MeterReadingForceSavedWarningActivity.class, new IntentForResult[1]);
        tap(warning, R.string.readings_forced_confirm);
        assertTrue(warning.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(warning).getResultCode());
        String contractNumber = running.bound(DataInteractor.class).getActiveContract().getContractNumber();
        // True here means the validation notice stays on for the active contract after the
        // confirm.
        assertTrue(running.bound(UserSettingsRepository.class).isFeatureEnabled(contractNumber).blockingGet());
    }

    @Test
    public void screenOffAndOnKeepsOneWarning() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        // Built directly, without the preceding flow, to test the warning's own lifecycle.
        ActivityController<MeterReadingForceSavedWarningActivity> warning =
                Robolectric.buildActivity(MeterReadingForceSavedWarningActivity.class).setup();
        settle();
        // Runs a full background and foreground cycle through the controller in lifecycle order.
        warning.pause().stop().restart().start().resume();
        settle();
        // One warning, not one a resume: back leaves the screen.
        warning.get().onBackPressed();
        // A single back press is enough to finish the activity.
        assertTrue(warning.get().isFinishing());
    }
}
