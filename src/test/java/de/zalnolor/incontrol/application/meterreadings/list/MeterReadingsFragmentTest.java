package de.zalnolor.incontrol.application.meterreadings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * D4, list meter readings: the side menu's "meter readings" shows the active contract's readings from the backend
 * (anna's electricity contract: four) in the list; after the reading check's reload and a switch back, online and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingsFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void readingsOfTheActiveContractAreListed() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView readings = openReadings(activity);
        assertEquals(View.VISIBLE, readings.getVisibility());
        // The readings (four) under their year headers.
        assertTrue(readings.getAdapter().getItemCount() >= 4);

        // After the reading check's work reloads each contract's readings, the side menu's gas contract and back, once
        // the syncs that the switches start have run; then the same with the device offline.
        running.runWork(MeterReadingSanityCheckChangedWorker.class);
        for (boolean online : new boolean[] {true, false}) {
            if (!online) running.backend().stop();
            RunningApp.switchContract(activity, "400100200");
            RunningApp.switchContract(activity, "400100100");
            assertTrue(openReadings(activity).getAdapter().getItemCount() >= 4);
        }
    }

    private static RecyclerView openReadings(MainActivity activity) throws InterruptedException {
        activity.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS);
        shadowOf(Looper.getMainLooper()).idle();
        MeterReadingsFragment fragment = (MeterReadingsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        RecyclerView readings = (RecyclerView) RunningApp.find(fragment.requireView(), RecyclerView.class::isInstance);
        for (int i = 0; i < 100 && (readings.getAdapter() == null || readings.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return readings;
    }
}
