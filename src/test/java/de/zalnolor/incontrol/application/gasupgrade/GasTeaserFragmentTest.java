/*
 * Drives MainActivity under Robolectric with the session of the RunningApp class rule. It logs in,
 * loads the account and selects the gas menu entry, then idles the main looper so the fragment
 * transaction commits before the teaser is looked up. It clears the activity starts queued so far,
 * clicks the teaser's primary button and checks the one start that follows.
 */
package de.zalnolor.incontrol.application.gasupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H9, the gas offer for an electricity customer: the menu's gas upgrade entry shows the teaser; its button opens
 * the gas tariff page with the app's campaign parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class GasTeaserFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void teaserOpensTheGasTariffs() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.GAS_UPGRADE_CUSTOMERS);
        shadowOf(Looper.getMainLooper()).idle();

        GasTeaserFragment teaser = (GasTeaserFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // Each getNextStartedActivity call removes one recorded intent, so the empty loop throws
        // away every start from the main screen's setup and the next call returns only what the
        // button click launched.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the home screen's own starts
        }
        teaser.requireView().findViewById(de.zalnolor.incontrol.R.id.dialog_primary_button).performClick();

        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertTrue(offer.getDataString(), offer.getDataString().startsWith("https://www.voltaro.example/gas/gastarife/"));
        assertTrue(offer.getDataString(), offer.getDataString().contains("utm_campaign="));
    }
}
