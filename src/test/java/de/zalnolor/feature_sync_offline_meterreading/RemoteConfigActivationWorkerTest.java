package de.zalnolor.feature_sync_offline_meterreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * K1, refresh Firebase Remote Config daily: the daily job that the start schedules runs through the app's WorkManager
 * worker factory and asks for a fetch; with the config service out of reach the app keeps its default flags.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigActivationWorkerTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void dailyJobRunsAndTheFlagsKeepTheirDefaults() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        UUID id = work.getWorkInfosForUniqueWork("RemoteConfigActivatorJob").get().get(0).getId();

        work.startWork(id.toString());
        for (int i = 0; i < 200 && periodStart(work, id) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // A periodic job that ran is scheduled again for the next day.
        assertTrue(periodStart(work, id) > 0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfoById(id).get().getState());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean("should_ask_for_store_review"));
        assertFalse(config.getBoolean("should_ask_for_nps_android"));
    }

    /** When the job's current period began: 0 until it has run (read off the main thread, as Room asks). */
    private static long periodStart(WorkManagerImpl work, UUID id) throws Exception {
        return CompletableFuture.supplyAsync(() -> work.getWorkDatabase().workSpecDao().getWorkSpec(id.toString()).periodStartTime).get();
    }
}
