package de.zalnolor.feature_sync_offline_meterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.meterreading5.OfflineMeterReadingRepository;
import app.meterreadings.list.MeterReadingItem;
import app.meterreadings.list.MeterReadingsListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository.offline_meter_reading.OfflineMeterReadingImpl;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * D6, upload offline-saved meter readings in the background: the app's sync work, made by its WorkManager worker
 * factory, sends each waiting reading to the backend, and the readings list then shows it once; a reading the
 * backend rejects is kept with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncOfflineMeterReadingsWorkerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void waitingReadingIsUploaded() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        saveOffline("2026-11-01T00:00", 16720);

        assertEquals(ListenableWorker.Result.success(), runSync());

        JsonObject contract = running.backend().state().account("anna@example.org").getAsJsonArray("contracts")
                .get(0).getAsJsonObject();
        JsonArray stored = contract.getAsJsonArray("readings");
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("2026-11-01", last.get("date").getAsString());
        assertEquals(16720.0, last.getAsJsonObject("values").get("HT").getAsDouble(), 0);

        // The readings list shows it once, as the backend's reading, no longer as one being uploaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.METERREADINGS);
        List<MeterReadingItem> rows = Collections.emptyList();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) RunningApp.find(main.getSupportFragmentManager().findFragmentByTag("fragment_tag")
                    .requireView(), RecyclerView.class::isInstance);
            rows = ((MeterReadingsListAdapter) list.getAdapter()).getItems().stream().filter(MeterReadingItem.class::isInstance)
                    .map(MeterReadingItem.class::cast).filter(row -> "2026-11-01".equals(row.getDate().toString()))
                    .collect(Collectors.toList());
        }
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isOnline());
    }

    @Test
    public void rejectedReadingIsMarkedWithTheBackendsMessage() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        saveOffline(LocalDate.now(ZoneOffset.UTC).plusDays(20) + "T00:00", 17000);

        assertEquals(ListenableWorker.Result.success(), runSync());

        OfflineMeterReading kept = running.bound(OfflineMeterReadingRepository.class).getOfflineMeterReadings()
                .blockingGet().get().get(0);
        assertEquals(OfflineMeterReading.State.ERROR, kept.getState());
        assertEquals("Das Ablesedatum darf nicht in der Zukunft liegen.", kept.getErrorDescription());
    }

    /** Stores the reading as the reading screen does when there is no connection. */
    private static void saveOffline(String dateTime, int value) {
        running.bound(OfflineMeterReadingRepository.class).saveReading(new OfflineMeterReadingImpl("0", value, 0, dateTime,
                OfflineMeterReading.State.SYNC, "1EMH0012345678", "400100100", "400100100",
                MeterType.SINGLE_COUNTER, "1-1:1.8.0", null, false)).blockingAwait();
    }

    /** Runs the sync work as WorkManager does: made by the app's worker factory, then its doWork. */
    private static ListenableWorker.Result runSync() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(app, SyncOfflineMeterReadingsWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                        0, Runnable::run, null, factory, null, null));
        // On a thread of its own, as WorkManager runs it; the broadcast it sends at the end is not delivered here.
        FutureTask<ListenableWorker.Result> run = new FutureTask<>(worker::doWork);
        new Thread(run).start();
        return run.get(60, TimeUnit.SECONDS);
    }
}
