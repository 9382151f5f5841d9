package de.zalnolor.incontrol.application.dalmezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ComponentTestApp.proxy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.navigation3.AppNavigator;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.ComponentTestApp;

/**
 * Job E4 (switch-status notification): the welcome state's notification, scheduled as a broadcast to
 * the receiver that the manifest declares, is posted with the state's title and text and two snooze
 * actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComponentTestApp.class)
public class WelcomeNotificationManagerTest {

    @Test
    public void scheduledStateIsPostedAsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ((ComponentTestApp) context).component.bindings.put(AppNavigator.class, () -> proxy(AppNavigator.class,
                (p, m, a) -> m.getName().equals("buildHomeIntent") ? new Intent(Intent.ACTION_MAIN) : null));
        DalmeZoState state = proxy(DalmeZoState.class, (p, m, a) -> m.getName().equals("getNotificationTitle")
                ? "Wechsel läuft" : m.getName().equals("getNotificationBody") ? "Dein Vorversorger fehlt noch" : null);

        PendingIntent scheduled = WelcomeNotificationManager.createNotificationIntent(context, state, 446);
        scheduled.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(446);
        assertEquals("Wechsel läuft", shadowOf(notification).getContentTitle().toString());
        assertEquals("Dein Vorversorger fehlt noch", shadowOf(notification).getContentText().toString());
        assertEquals(2, notification.actions.length);
    }
}
