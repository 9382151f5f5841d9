/*
 * Drives the relocation flow in the running app. After login and account loading, the main
 * activity selects the relocation menu entry, and the test finds the guide fragment by its tag and
 * checks that its pager holds three pages. It then drains the activities already started and
 * clicks the guide's button. The next started intent must be a view intent whose data string holds
 * the move form's path.
 */
package de.zalnolor.incontrol.application.relocation;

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
 * H8, report a move: the menu's relocation entry shows the three-page guide; its button opens the supplier's
 * move form on the website.
 */
@RunWith(RobolectricTestRunner.class)
public class RelocationWizardFragmentTest {

    /**
     * The shared rule supplies the login, the account data loading and the bound instances used in
     * the test.
     */
    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void guideOpensTheMoveForm() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.RELOCATION);
        // Idling the main looper runs the fragment transaction that the menu selection queued, so
        // the guide can be found by its tag afterwards.
        shadowOf(Looper.getMainLooper()).idle();

        RelocationWizardFragment guide =
                (RelocationWizardFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        assertEquals(3, guide.pager.getAdapter().getCount());
        // The empty loop pops every start queued during the home screen's setup, so the intent
        // read after the click can only come from the guide's button.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the home screen's own starts
        }
        android.view.View button = guide.requireView().findViewById(de.zalnolor.incontrol.R.id.relocationButton);
        // A positive height shows that layout gave the button room below the pager, not just that
        // its visibility flag is set.
        assertTrue("the button shows below the pages", button.isShown() && button.getHeight() > 0);
        button.performClick();

        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString(), form.getDataString().contains("umzug-mitteilen"));
    }
}
