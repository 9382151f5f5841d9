package de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.repository.MeterReadingRepository;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import testsupport.RunningApp;

/**
 * D7, follow up the plausibility check of a saved reading: anna saved a far too high reading anyway and acknowledged
 * the warning; while the backend still checks it, the app's sanity-check work (made by its worker
 * factory) tells her nothing and runs again later; once the backend found it plausible, the work reloads the readings
 * and its sync-finished broadcast ends in a notification about the validation.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingSanityCheckChangedWorkerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void validationResultIsNotified() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // A far too high reading saved anyway (D3), which the backend keeps while it checks it; then the force-saved
        // warning's "understood" (D8).
        DataInteractor data = running.bound(DataInteractor.class);
        assertEquals("1004", running.bound(MeterReadingRepository.class).saveMeterReading(true, data.getActiveContract(), false,
                LocalDate.now(), true, "Leerstand", false,
                Collections.singletonList(new CounterRecord(CounterComponentType.TYPE_HT, "1-1:1.8.0", 99999))).blockingGet().getApiCode());
        data.setForceSaveConfirmed(true);
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        notifications.cancelAll();

        assertEquals(ListenableWorker.Result.retry(), runWork(context));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(11));

        // The backend's check finds the reading plausible; the work runs again.
        running.backend().state().finishReadingChecks();
        assertEquals(ListenableWorker.Result.success(), runWork(context));
        Notification shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(notifications).getNotification(11);
            Thread.sleep(50);
        }
        assertNotNull(shown);
        assertEquals("meterreading_check_plausible_state_changed", shadowOf(shown.contentIntent).getSavedIntent().getAction());
        assertEquals(context.getString(de.zalnolor.incontrol.R.string.dialog_header_meter_reading_validation_success),
                shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Runs the sanity-check work as WorkManager does: made by the app's worker factory, then its doWork on a thread. */
    private static ListenableWorker.Result runWork(Context context) throws Exception {
        WorkerFactory factory = ((Configuration.Provider) context).getWorkManagerConfiguration().getWorkerFactory();
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(context, MeterReadingSanityCheckChangedWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                        0, Runnable::run, null, factory, null, null));
        FutureTask<ListenableWorker.Result> run = new FutureTask<>(worker::doWork);
        new Thread(run).start();
        return run.get(60, TimeUnit.SECONDS);
    }
}
