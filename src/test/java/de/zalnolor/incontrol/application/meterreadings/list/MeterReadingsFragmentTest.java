package de.zalnolor.incontrol.application.meterreadings.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.feature_data_repository.SyncCurrentDataService;
import de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * D4, list meter readings: the side menu's "meter readings" shows the active contract's readings from the backend
 * (anna's electricity contract: four) in the list; after the reading check's reload and a switch back, also offline.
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

        // The reading check's work reloads each contract's readings and leaves the gas contract active; then, the
        // device offline, the side menu's electricity contract (its switch starts the sync, run as the system does).
        running.runWork(MeterReadingSanityCheckChangedWorker.class);
        running.backend().stop();
        RunningApp.find(activity.findViewById(de.zalnolor.incontrol.R.id.navigation_drawer), v -> "400100100".equals(v.getTag())).performClick();
        Intent sync = null;
        for (int i = 0; i < 100 && sync == null; i++) {
            RunningApp.settle();
            sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(SyncCurrentDataService.class, sync).create().startCommand(0, 1);
        assertTrue(openReadings(activity).getAdapter().getItemCount() >= 4);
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
