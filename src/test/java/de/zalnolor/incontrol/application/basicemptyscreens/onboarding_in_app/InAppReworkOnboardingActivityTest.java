package de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * J4, the in-app tour: started from the menu on a first start, the tour offers the tracking consent layer and its
 * welcome page; the user starts the tour by its button, goes through the tour pages with the next arrow, and the
 * finish button of the last page ends the tour as finished from the menu (result 10104).
 */
@RunWith(RobolectricTestRunner.class)
public class InAppReworkOnboardingActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void tourFromTheMenuOffersConsentAndFinishes() {
        Intent intent = new Intent().putExtra(InAppReworkOnboardingActivity.ARG_START_FROM_MENU, true);
        ActivityController<InAppReworkOnboardingActivity> controller =
                Robolectric.buildActivity(InAppReworkOnboardingActivity.class, intent).setup();
        InAppReworkOnboardingActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(TrackingConsentPreviewDialogFragment.TAG));

        UserSteps.tap(activity, R.string.in_app_onboarding_start_action);
        shadowOf(Looper.getMainLooper()).idle();

        OnboardingTourFragment tour = (OnboardingTourFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        assertEquals(tour.getPageCount(), tour.getViewPager().getAdapter().getItemCount());
        String next = activity.getString(R.string.in_app_onboarding_next);
        for (int page = 1; page < tour.getPageCount(); page++) {
            RunningApp.find(tour.getView(), v -> v.isShown() && next.equals(String.valueOf(v.getContentDescription()))).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(tour.getPageCount() - 1, tour.getViewPager().getCurrentItem());
        UserSteps.tap(activity, R.string.in_app_onboarding_finish_action);

        assertTrue(activity.isFinishing());
        assertEquals(InAppReworkOnboardingActivity.RESULT_OK_MENU, shadowOf(activity).getResultCode());
    }
}
