/*
 * Opens the about entry from the main activity's menu. It checks that the container holds four
 * rows, and collects the text of every TextView in them to look for the app version and the API
 * version. After clearing earlier starts, clicking the first row must start the HTML asset
 * activity for the terms file. That activity is then built, and the HTML it loaded must contain
 * the terms heading.
 */
package de.zalnolor.incontrol.application.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * H7, about the app: the menu's about entry lists terms, licences, imprint, the app version and the API version that
 * the app's API environment gives; the terms row opens the terms page with its text.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void aboutListsVersionsAndOpensTheTerms() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.ABOUT);
        shadowOf(Looper.getMainLooper()).idle();

        AboutFragment about = (AboutFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // Four child rows are expected: terms, licences, imprint and the version block, in the
        // order the first-row click relies on.
        assertEquals(4, about.container.getChildCount());
        StringBuilder shown = new StringBuilder();
        // The predicate always returns false, so no view ever matches and find visits the whole
        // tree. Each TextView's text is appended with a '|' separator.
        RunningApp.find(about.container, v -> {
            if (v instanceof TextView) shown.append(((TextView) v).getText()).append('|');
            return false;
        });
        assertTrue(shown.toString(), shown.indexOf("App-Version") >= 0);
        assertTrue(shown.toString(), shown.indexOf("1.0 (1)") >= 0);
        // Because of the separators, "API-Version|1.0|" only matches when the label and its value
        // are neighbouring TextViews in that order.
        assertTrue(shown.toString(), shown.indexOf("API-Version|1.0|") >= 0);

        // Earlier starts are cleared so that the intent read after the click comes from the terms
        // row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        about.container.getChildAt(0).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlAssetActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("terms.html", terms.getStringExtra("filename"));
        HtmlAssetActivity page = Robolectric.buildActivity(HtmlAssetActivity.class, terms).setup().get();
        // The page hands its HTML to the web view through loadDataWithBaseURL, and the shadow
        // keeps the data of the last such call.
        String html = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>Nutzungsbedingungen</h1>"));
    }
}
