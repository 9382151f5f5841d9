package de.zalnolor.incontrol.application.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.teaser.ViewHolder;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * I4, campaign teaser: anna, invited to the solar campaign, has tracking accepted; the analytics SDK's first answer on
 * the home screen suggests paperless post, which she declines; on her next start its answer is the solar campaign, whose
 * teaser bar the main screen shows. A tap opens the details, whose open button takes her to the app's home screen; on
 * the next start the teaser comes again: collapsed and opened again, its dismiss label dismisses the campaign for good,
 * so that on the start after that no teaser comes.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaserCoordinatorFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void signedInUserSeesTheTeaserOnce() throws Exception {
        running.acceptTrackingConsent();
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        Robolectric.buildActivity(MainActivity.class, LAUNCH).setup();
        MainActivity first = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        RunningApp.answerSuggestion(first, 10022, R.string.paperless_dialog_secondary_button_label);

        TeaserCoordinatorFragment fragment = teaserOnNextStart();
        fragment.snackBar.getView().performClick();
        ((ViewHolder) fragment.viewBindings).openButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        fragment = teaserOnNextStart();
        ViewHolder teaser = (ViewHolder) fragment.viewBindings;
        fragment.snackBar.getView().performClick();
        teaser.dismissButton.performClick();
        fragment.snackBar.getView().performClick();
        teaser.navigateButton.performClick();
        MainActivity next = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        for (int wait = 0; wait < 20; wait++) RunningApp.settle();
        assertNull(((TeaserCoordinatorFragment) next.getSupportFragmentManager().findFragmentById(R.id.teaser_coordinator)).snackBar);
    }

    /** The user starts the app again: the teaser bar that the SDK's answer brings to the main screen. */
    private static TeaserCoordinatorFragment teaserOnNextStart() throws InterruptedException {
        MainActivity host = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        TeaserCoordinatorFragment fragment =
                (TeaserCoordinatorFragment) host.getSupportFragmentManager().findFragmentById(R.id.teaser_coordinator);
        for (int wait = 0; wait < 200 && fragment.snackBar == null; wait++) RunningApp.settle();
        assertTrue(fragment.snackBar.isShownOrQueued());
        return fragment;
    }
}
