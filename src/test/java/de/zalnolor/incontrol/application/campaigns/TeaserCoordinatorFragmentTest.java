package de.zalnolor.incontrol.application.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.teaser.TeaserSnackbar;
import app.teaser.ViewHolder;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.local.SharedPreference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I4, campaign teaser: the teaser fragment, hosted and injected by the app's main screen, shows no teaser bar before
 * the user signs in; once signed in it shows the bar, and while the bar is up no second one is built; a tap opens the
 * details, whose open button takes the user to the app's home screen; shown again, its dismiss label dismisses the
 * campaign for good.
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

        fragment.showTeaserIfNeeded();
        assertNull(fragment.snackBar);

        running.logIn("anna@example.org", "Kwh-Test-1");
        fragment.showTeaserIfNeeded();
        shadowOf(Looper.getMainLooper()).idle();
        TeaserSnackbar shown = fragment.snackBar;
        assertTrue(shown.isShownOrQueued());
        fragment.showTeaserIfNeeded();
        assertSame(shown, fragment.snackBar);

        shown.getView().performClick();
        ((ViewHolder) fragment.viewBindings).openButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        fragment.showTeaserIfNeeded();
        fragment.snackBar.getView().performClick();
        ((ViewHolder) fragment.viewBindings).navigateButton.performClick();
        assertTrue(running.bound(SharedPreference.class).getPreference(SharedPreference.CAMPAIGN_SOLAR_DISMISSED));
    }
}
