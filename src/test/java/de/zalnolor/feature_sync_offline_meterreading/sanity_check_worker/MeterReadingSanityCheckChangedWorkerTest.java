package de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.data.DataInteractor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * D7, follow up the plausibility check of a saved reading: anna's newest reading is still being checked and she
 * acknowledged the warning; once the backend found it plausible, the app's sanity-check work (made by its worker
 * factory) reloads the readings and its sync-finished broadcast ends in a notification about the validation.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadingSanityCheckChangedWorkerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void validationResultIsNotified() throws Exception {
        JsonObject newest = running.backend().state().account("anna@example.org").getAsJsonArray("contracts").get(0)
                .getAsJsonObject().getAsJsonArray("readings").get(3).getAsJsonObject();
        newest.addProperty("plausible", false);
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // As the force-saved warning's "understood" does (D8); then the backend's check finds the reading plausible.
        running.bound(DataInteractor.class).setForceSaveConfirmed(true);
        newest.addProperty("plausible", true);
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        notifications.cancelAll();

        WorkerFactory factory = ((Configuration.Provider) context).getWorkManagerConfiguration().getWorkerFactory();
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(context, MeterReadingSanityCheckChangedWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                        0, Runnable::run, null, factory, null, null));
        FutureTask<ListenableWorker.Result> run = new FutureTask<>(worker::doWork);
        new Thread(run).start();
        run.get(60, TimeUnit.SECONDS);
        Notification shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(notifications).getNotification(11);
            Thread.sleep(50);
        }
        assertNotNull(shown);
        assertEquals("meterreading_check_plausible_state_changed", shadowOf(shown.contentIntent).getSavedIntent().getAction());
    }
}
