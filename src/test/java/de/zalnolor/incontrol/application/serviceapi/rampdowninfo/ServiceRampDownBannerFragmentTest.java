/*
 * Puts the ramp-down notice into the remote config defaults and waits for that task. It then
 * builds the main activity and checks that the banner fragment's view is visible and shows the
 * notice's summary. Tapping the details label must start the details activity. That activity is
 * built from the started intent, and tapping its OK label must finish it.
 */
package de.zalnolor.incontrol.application.serviceapi.rampdowninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ServiceRampDownBannerBinding;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * J3, the service ramp-down notice: with the notice in remote config, the home screen's banner shows its summary;
 * its details button opens the details screen, whose OK button closes it (each picked by its label).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRampDownBannerFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void bannerShowsTheNoticeAndOpensItsDetails() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // The notice is a JSON string under the banner key, with status 1, a summary and a detail.
        // Setting defaults returns a task that completes asynchronously.
        Task<Void> notice = running.bound(FirebaseRemoteConfig.class).setDefaultsAsync(Map.of("android_service_customer_banner_ramp_down",
                "{\"status\":1,\"summary\":\"Der Dienst endet bald.\",\"detail\":\"mehr\"}"));
        // The loop polls at most 100 times, 50 ms apart (about five seconds), and idles the main
        // looper so completion callbacks can run. It stops early once the task completes, and the
        // test goes on even if it never does.
        for (int i = 0; i < 100 && !notice.isComplete(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The banner is found by its container id, and the binding is taken from the fragment's
        // root view, which data binding inflated.
        View banner = main.getSupportFragmentManager().findFragmentById(R.id.service_ramp_down_banner).requireView();
        ServiceRampDownBannerBinding binding = DataBindingUtil.getBinding(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Der Dienst endet bald.", binding.titleView.getText().toString());

        UserSteps.tap(main, R.string.service_ramp_down_details_action);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceRampDownDetailsActivity.class.getName(), details.getComponent().getClassName());
        ServiceRampDownDetailsActivity screen = Robolectric.buildActivity(ServiceRampDownDetailsActivity.class, details).setup().get();
        UserSteps.tap(screen, R.string.button_label_ok);
        // The OK label's handler must call finish on the details screen, which makes isFinishing
        // true.
        assertTrue(screen.isFinishing());
    }
}
