package app.notification.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.PersistableBundle;

import androidx.room.Room;

import de.zalnolor.incontrol.app_notification_system.repository.NotificationSystemDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;

/**
 * E3: the end-of-billing-period reminder is kept in the scheduled-notification store until its
 * alarm fires; the store must give back the time, the extras and the job class it was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own Application is not in the build yet
public class ScheduledNotificationStoreTest {

    @Test
    public void scheduledReminderIsStoredReadBackAndDeleted() {
        NotificationSystemDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                NotificationSystemDatabase.class).allowMainThreadQueries().build();
        NotificationDaoProvider dao = database.notificationDao();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("contract_number", "4711");
        extras.putString("range_end", "2026-03-31");
        LocalDateTime at = LocalDateTime.of(2026, 3, 24, 9, 30);

        dao.insert(new ScheduledNotificationEntity(7, at, extras, "app.reminder.TurnusEndReminderNotifications$TurnusEndReminderBuilder"));

        ScheduledNotificationEntity stored = dao.findById(7);
        assertEquals(at, stored.scheduleTime);
        assertEquals("4711", stored.notification.getString("contract_number"));
        assertEquals("2026-03-31", stored.notification.getString("range_end"));
        assertEquals("app.reminder.TurnusEndReminderNotifications$TurnusEndReminderBuilder", stored.notificationDataProviderName);

        dao.delete(stored);
        assertTrue(dao.findAll().isEmpty());
        database.close();
    }
}
