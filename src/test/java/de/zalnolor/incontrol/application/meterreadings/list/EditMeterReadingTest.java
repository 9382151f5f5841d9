/*
 * Edits and then deletes the newest reading from the readings list. MainActivity is driven through
 * an ActivityController so it can be paused and stopped while the entry and editor run, then
 * restarted when their results are handed back by hand. listed finds the RecyclerView inside the
 * fragment tagged "fragment_tag". The two shows overloads search the adapter's items, one by
 * reading id and one by the first counter value. After the edit the test looks for the new value,
 * because the id changes. After the delete it checks the backend's stored readings, the entry's
 * result 101, and a list that holds ZS-3 but no longer 16300.
 */
package de.zalnolor.incontrol.application.meterreadings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CounterRecordBinding;
import app.databinding.CounterRecordEditBinding;
import app.databinding.CounterRecordEditTileBinding;
import app.databinding.MeterReadingDetailsBinding;
import app.meterreadings.list.MeterReadingItem;
import app.meterreadings.list.MeterReadingsListAdapter;
import app.meterreadings.list.MeterReadingsListViewHolder;

import com.google.gson.JsonArray;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.RunningApp;

/**
 * D5, edit or delete an existing meter reading: the edit icon of anna's newest reading (her own, deletable) opens
 * it in the reading entry; a new value saved there shows on the readings list she comes back to; deleting it, once
 * confirmed, removes it at the backend and ends with result 101; back on the list, without a reload by hand, the
 * reading is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMeterReadingTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /**
     * Same half-second settle as elsewhere: ten main-looper idles with 50 ms sleeps in between, so
     * background work can post back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void ownReadingIsDeleted() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS);
        RecyclerView readings = null;
        // Polls until the list has child views; listed returns null while the fragment has no view
        // yet, which keeps the loop going.
        for (int i = 0; i < 100 && (readings == null || readings.getChildCount() == 0); i++) {
            settle();
            readings = listed(main);
        }
        // The first row under the newest year's header is the newest reading (ZS-4, 16240); its value changed and saved.
        ((MeterReadingsListViewHolder.RowViewHolder) readings.findViewHolderForAdapterPosition(1)).getBinding().closeButton.performClick();
        // The row's closeButton starts the entry for a result; the captured intent builds the
        // entry and is reused for receiveResult later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Main is paused and stopped as the system does when another activity covers it; restart
        // and resume follow once the result is handed back.
        home.pause().stop();
        AddMeterReadingActivity entry = Robolectric.buildActivity(AddMeterReadingActivity.class, started.intent).setup().get();
        settle();
        ((CounterRecordEditTileBinding) DataBindingUtil.getBinding(RunningApp.find(entry.getWindow().getDecorView(),
                view -> DataBindingUtil.getBinding(view) instanceof CounterRecordEditTileBinding))).getCounterValueView().performClick();
        settle();
        ShadowActivity.IntentForResult editing = shadowOf(entry).getNextStartedActivityForResult();
        CounterRecordEditActivity editor = Robolectric.buildActivity(CounterRecordEditActivity.class, editing.intent).setup().get();
        settle();
        CounterRecordBinding value = (CounterRecordBinding) DataBindingUtil.getBinding(RunningApp.find(editor.getWindow().getDecorView(),
                view -> DataBindingUtil.getBinding(view) instanceof CounterRecordBinding));
        // The typed 16300 replaces 16240; the same binding object is cast below to reach its
        // saveButton, so it has to be a CounterRecordEditBinding.
        value.counterRecord.getEditText().setText("16300");
        ((CounterRecordEditBinding) value).saveButton.performClick();
        settle();
        // The editor's result goes to the entry under the intent that started the editor.
        shadowOf(entry).receiveResult(editing.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
        ((MeterReadingDetailsBinding) DataBindingUtil.getBinding(RunningApp.find(entry.getWindow().getDecorView(),
                view -> DataBindingUtil.getBinding(view) instanceof MeterReadingDetailsBinding))).getSaveButton().performClick();
        // The entry finishes only after the save is through; up to 100 settle rounds are allowed
        // for it.
        for (int i = 0; i < 100 && !entry.isFinishing(); i++) {
            settle();
        }
        // Restart, then the result, then resume: the same order in which the system delivers a
        // result before onResume.
        home.restart();
        shadowOf(main).receiveResult(started.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        home.resume();
        // Up to 60 settle rounds for the list to reload and show the changed value.
        for (int i = 0; i < 60 && !shows(main, 16300); i++) {
            settle();
        }
        assertTrue(shows(main, 16300));

        // Deleted, once confirmed.
        readings = listed(main);
        ((MeterReadingsListViewHolder.RowViewHolder) readings.findViewHolderForAdapterPosition(1)).getBinding().closeButton.performClick();
        // The same list position now holds the edited reading, and its button opens the entry
        // again.
        started = shadowOf(main).getNextStartedActivityForResult();
        home.pause().stop();
        entry = Robolectric.buildActivity(AddMeterReadingActivity.class, started.intent).setup().get();
        settle();
        ((CounterRecordEditTileBinding) DataBindingUtil.getBinding(RunningApp.find(entry.getWindow().getDecorView(),
                view -> DataBindingUtil.getBinding(view) instanceof CounterRecordEditTileBinding))).overlayFrame.performClick();
        // Settle lets the confirmation dialog appear before ShadowAlertDialog.getLatestDialog
        // reads it.
        settle();
        // The confirmation's primary button ("delete").
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_primary_button).performClick();
        for (int i = 0; i < 100 && !entry.isFinishing(); i++) {
            settle();
        }

        assertTrue(entry.isFinishing());
        // 101 is the result code the entry ends with after a confirmed delete.
        assertEquals(101, shadowOf(entry).getResultCode());
        // Reads the fake backend's stored state for the account: the readings array of its first
        // contract.
        JsonArray stored = running.backend().state().account("anna@example.org").getAsJsonArray("contracts").get(0)
                .getAsJsonObject().getAsJsonArray("readings");
        // Three readings remain at the backend once this one is deleted.
        assertEquals(3, stored.size());

        // Back on the readings list, as the system hands the entry's result to it.
        home.restart();
        // The code 101 is passed as a literal, with the entry's result intent.
        shadowOf(main).receiveResult(started.intent, 101, shadowOf(entry).getResultIntent());
        home.resume();
        // Waits until both hold at once: ZS-3 is listed and no row has the value 16300.
        for (int i = 0; i < 60 && !(shows(main, "ZS-3") && !shows(main, 16300)); i++) {
            settle();
        }
        assertTrue(shows(main, "ZS-3"));
        assertFalse(shows(main, 16300));
    }

    private static RecyclerView listed(MainActivity main) {
        // Returns null while the tagged fragment has no view, so callers can poll before the
        // screen exists.
        View shown = main.getSupportFragmentManager().findFragmentByTag("fragment_tag").getView();
        return shown == null ? null : (RecyclerView) RunningApp.find(shown, RecyclerView.class::isInstance);
    }

    /** Whether the readings list holds a row of the reading. */
    private static boolean shows(MainActivity main, String readingId) {
        RecyclerView list = listed(main);
        // The null checks for the list and the adapter let it be polled early; only
        // MeterReadingItem entries count, so year headers never match.
        return list != null && list.getAdapter() != null && ((MeterReadingsListAdapter) list.getAdapter()).getItems().stream()
                .anyMatch(item -> item instanceof MeterReadingItem && readingId.equals(((MeterReadingItem) item).getId()));
    }

    /** Whether the readings list holds a row with the value (the backend gives a changed reading a new id). */
    private static boolean shows(MainActivity main, int value) {
        RecyclerView list = listed(main);
        // Compares only the first counter record of each reading's first meter record with ==.
        return list != null && list.getAdapter() != null && ((MeterReadingsListAdapter) list.getAdapter()).getItems().stream()
                .anyMatch(item -> item instanceof MeterReadingItem
                        && ((MeterReadingItem) item).getMeterRecords().get(0).getCounterRecords().get(0).getValue() == value);
    }
}
