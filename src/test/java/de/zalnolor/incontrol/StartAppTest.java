package de.zalnolor.incontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.navigation4.FaqController;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.login.LoginActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.RunningApp;

/**
 * A1, the app's start under Robolectric: the Application that the manifest names starts with the backend stand-in
 * running, builds its component and hands out the navigator, creates the notification channel and schedules the
 * daily remote-config activation; the launcher MainActivity routes a user without an account to the login screen.
 * The test prints the texts that screen shows and writes a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /** Before the Application is made: its API environment setting points at the stand-in. */
    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void applicationFromTheManifestStarts() throws Exception {
        KwhappApplication app = (KwhappApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.appNavigator instanceof FaqController);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.app_notification_channel_id)));
        List<WorkInfo> remoteConfigJob = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RemoteConfigActivatorJob").get();
        assertEquals(WorkInfo.State.ENQUEUED, remoteConfigJob.get(0).getState());
    }

    @Test
    public void launcherWithoutAccountOpensTheLogin() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        RunningApp.find(screen, v -> {
            if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
            return false;
        });
        System.out.println("First screen (" + login.getClass().getSimpleName() + "): " + texts);
        assertTrue(texts.size() > 0);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
