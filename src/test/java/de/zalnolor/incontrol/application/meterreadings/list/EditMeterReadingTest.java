package de.zalnolor.incontrol.application.meterreadings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CounterRecordEditTileBinding;
import app.meterreadings.list.MeterReadingsListViewHolder;

import com.google.gson.JsonArray;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.RunningApp;

/**
 * D5, edit or delete an existing meter reading: the edit icon of anna's newest reading (her own, deletable) opens
 * it in the reading entry; deleting it there, once confirmed, removes it at the backend and ends with result 101.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMeterReadingTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS);
        RecyclerView readings = null;
        for (int i = 0; i < 100 && (readings == null || readings.getChildCount() == 0); i++) {
            settle();
            readings = (RecyclerView) RunningApp.find(main.getSupportFragmentManager().findFragmentByTag("fragment_tag").requireView(),
                    RecyclerView.class::isInstance);
        }
        // The first row under the newest year's header is the newest reading (ZS-4).
        ((MeterReadingsListViewHolder.RowViewHolder) readings.findViewHolderForAdapterPosition(1)).getBinding().closeButton.performClick();

        AddMeterReadingActivity entry = Robolectric.buildActivity(AddMeterReadingActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        settle();
        ((CounterRecordEditTileBinding) DataBindingUtil.getBinding(RunningApp.find(entry.getWindow().getDecorView(),
                view -> DataBindingUtil.getBinding(view) instanceof CounterRecordEditTileBinding))).overlayFrame.performClick();
        settle();
        // The confirmation's primary button ("delete").
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_primary_button).performClick();
        for (int i = 0; i < 100 && !entry.isFinishing(); i++) {
            settle();
        }

        assertTrue(entry.isFinishing());
        assertEquals(101, shadowOf(entry).getResultCode());
        JsonArray stored = running.backend().state().account("anna@example.org").getAsJsonArray("contracts").get(0)
                .getAsJsonObject().getAsJsonArray("readings");
        assertEquals(3, stored.size());
    }
}
