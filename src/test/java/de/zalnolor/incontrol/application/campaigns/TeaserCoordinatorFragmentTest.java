package de.zalnolor.incontrol.application.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cysario.NextBestActionListener;
import app.teaser.TeaserSnackbar;
import app.teaser.ViewHolder;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I4, campaign teaser: the solar campaign's next best action reaches the main screen's teaser fragment, which shows
 * no teaser bar before the user signs in; once signed in it shows the bar, and while the bar is up no second one is
 * built; a tap opens the details, whose open button takes the user to the app's home screen; shown again, its dismiss
 * label dismisses the campaign for good.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaserCoordinatorFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void signedInUserSeesTheTeaserOnce() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeaserCoordinatorFragment fragment =
                (TeaserCoordinatorFragment) host.getSupportFragmentManager().findFragmentById(R.id.teaser_coordinator);
        NextBestActionListener nextBestAction = running.bound(NextBestActionListener.class);

        nextBestAction.handleAction(NextBestActionType.SolarCampaign, null, null);
        assertNull(fragment.snackBar);

        running.logIn("anna@example.org", "Kwh-Test-1");
        nextBestAction.handleAction(NextBestActionType.SolarCampaign, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        TeaserSnackbar shown = fragment.snackBar;
        assertTrue(shown.isShownOrQueued());
        nextBestAction.handleAction(NextBestActionType.SolarCampaign, null, null);
        assertSame(shown, fragment.snackBar);

        shown.getView().performClick();
        ((ViewHolder) fragment.viewBindings).openButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        nextBestAction.handleAction(NextBestActionType.SolarCampaign, null, null);
        fragment.snackBar.getView().performClick();
        ((ViewHolder) fragment.viewBindings).navigateButton.performClick();
        assertTrue(running.bound(SharedPreference.class).getPreference(SharedPreference.CAMPAIGN_SOLAR_DISMISSED));
    }
}
