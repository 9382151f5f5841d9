/*
 * Drives the messaging service that Robolectric builds with hand-made remote messages and reads
 * the resulting notifications from the shadow NotificationManager. After each message the main
 * looper is idled, so work the service posted there has run before the check.
 */
package de.zalnolor.incontrol.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.Core;
import com.helpshift.support.activities.ParentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/** K2, receive push messages and push token updates: chat pushes and new tokens reach the chat SDK (a tap opens the chat); other pushes are dropped. */
@RunWith(RobolectricTestRunner.class)
public class IncontrolFirebaseMessagingServiceTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void chatPushIsShownOtherPushIsDropped() {
        IncontrolFirebaseMessagingService service = Robolectric.buildService(IncontrolFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A message whose origin is "other" must leave the notification list empty.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("origin", "other").addData("alert", "x").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // With the chat origin and the app name, the alert text becomes the notification's content
        // text.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("origin", "helpshift")
                .addData("app_name", "InControl").addData("alert", "Neue Antwort").build());
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Neue Antwort", shadowOf(shown).getContentText());
        // The tap intent is checked by the activity class it targets, not by its extras.
        assertEquals(ParentActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void campaignPushIsShownOncePerUser() {
        IncontrolFirebaseMessagingService service = Robolectric.buildService(IncontrolFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Two messages carry the same campaign id, and only the first one's text is expected to
        // remain.
        for (String alert : new String[]{"Neues Angebot", "Noch einmal"}) {
            service.onMessageReceived(new RemoteMessage.Builder("to").addData("origin", "helpshift").addData("cid", "c7")
                    .addData("category", "hs1").addData("alert", alert).build());
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The notification is looked up with the campaign id as its tag and 1 as its id.
        Notification shown = shadowOf(notifications).getNotification("c7", 1);
        assertEquals("Neues Angebot", shadowOf(shown).getContentText());
        // The shown notification carries two actions.
        assertEquals(2, shown.actions.length);
    }

    @Test
    public void newTokenReachesTheChatSdk() {
        IncontrolFirebaseMessagingService service = Robolectric.buildService(IncontrolFirebaseMessagingService.class).create().get();

        // The token is handed to the service, and idling lets any main-thread hand-off finish
        // before the SDK is asked for it.
        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-1", Core.getDeviceToken());
    }
}
