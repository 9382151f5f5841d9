package app.notification.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import app.notification.NotificationData;
import app.notification.NotificationDataBuilder;
import app.notification.NotificationDispatcher;
import app.notification.NotificationJob;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

/**
 * E3: when a reminder's alarm fires (NotificationAlarmReceiver -> getScheduleById), the stored job
 * builds its notification, the notification is shown, and the job leaves the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own Application is not in the build yet
public class ScheduledNotificationDeliveryTest {

    public static class ReminderJob extends NotificationJob {
        static NotificationData built;

        public ReminderJob(int jobId, PersistableBundle extras) {
            super(jobId, extras);
        }

        @Override
        public NotificationData buildNotification(Context context) {
            NotificationDataBuilder builder = new NotificationDataBuilder();
            builder.setChannelId("reminders").setNotificationId(4711).setSmallIconResId(1).setLargeIconResId(2)
                    .setTitle(getExtras().getString("title"))
                    .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            built = builder.build();
            return built;
        }
    }

    @Test
    public void firedAlarmShowsTheJobsNotificationAndDropsTheJob() {
        Context context = RuntimeEnvironment.getApplication();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("title", "Zählerstand eingeben");
        List<Integer> cancelled = new ArrayList<>();
        List<NotificationData> shown = new ArrayList<>();
        app.notification.schedule.NotificationScheduler store = new app.notification.schedule.NotificationScheduler() {
            public Completable schedule(int id, LocalDateTime at, NotificationJob job) { return Completable.complete(); }
            public Single<NotificationJob> observe(int id) { return Single.just(new ReminderJob(id, extras)); }
            public Completable cancel(int id) { return Completable.fromAction(() -> cancelled.add(id)); }
            public Observable<Pair<LocalDateTime, NotificationJob>> getAllScheduled() { return Observable.empty(); }
        };
        NotificationDispatcher dispatcher = new NotificationDispatcher() {
            public boolean isEnabled() { return true; }
            public void show(NotificationData data) { shown.add(data); }
            public void schedule(NotificationJob job, LocalDateTime at) { }
            public void cancel(int id) { }
        };
        SchedulerProvider schedulers = new SchedulerProvider() {
            public Duration getDebounceDuration() { return Duration.ZERO; }
            public Scheduler getComputationScheduler() { return Schedulers.trampoline(); }
            public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
            public boolean isMainThread() { return true; }
        };

        new NotificationScheduler(context, dispatcher, store, schedulers).getScheduleById(7);

        assertEquals(1, shown.size());
        assertSame(ReminderJob.built, shown.get(0));
        assertEquals("Zählerstand eingeben", shown.get(0).getTitle());
        assertEquals(List.of(7), cancelled);
    }
}
