package de.zalnolor.incontrol.application.downtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * J1, see the maintenance notice and retry: the downtime screen, started as DowntimeActivity.launch starts it,
 * shows the HTML message and a close button; retry starts the main screen again and closes the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DowntimeActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void retryGoesBackToTheApp() {
        DowntimeActivity.launch(RuntimeEnvironment.getApplication(), true, "<b>Wartung</b> bis 12 Uhr");
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DowntimeActivity activity = Robolectric.buildActivity(DowntimeActivity.class, launched).setup().get();

        assertEquals("Wartung bis 12 Uhr", activity.descriptionView.getDescription().toString());
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());

        activity.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
