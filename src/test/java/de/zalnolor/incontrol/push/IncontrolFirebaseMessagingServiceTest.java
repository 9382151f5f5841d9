package de.zalnolor.incontrol.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.Core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.AndroidContextModule;
import app.di.AppComponentImpl;
import app.injection.InjectorProvider;
import dagger.android.AndroidInjector;

/** K2: push messages and push token updates reach the chat SDK; other pushes are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = IncontrolFirebaseMessagingServiceTest.App.class)
public class IncontrolFirebaseMessagingServiceTest {

    /** The Application's injector, as the app's own hands it to services. */
    public static class App extends Application implements InjectorProvider {
        @Override
        public AndroidInjector<Object> getInjector() {
            return new AppComponentImpl(null, null, null, null, null, null, new AndroidContextModule(this), null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null).activityInjectorProvider.get();
        }
    }

    private IncontrolFirebaseMessagingService service;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Core.init(new Object());
        Core.install(app, "key", "example.helpshift.com", "app", null);
        service = Robolectric.buildService(IncontrolFirebaseMessagingService.class).create().get();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void chatPushIsShown() {
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("origin", "helpshift")
                .addData("app_name", "InControl").addData("alert", "Neue Antwort").build());
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Neue Antwort", shadowOf(shown).getContentText());
    }

    @Test
    public void otherPushIsDropped() {
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("origin", "other")
                .addData("alert", "x").build());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenReachesTheChatSdk() {
        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-1", Core.getDeviceToken());
    }
}
