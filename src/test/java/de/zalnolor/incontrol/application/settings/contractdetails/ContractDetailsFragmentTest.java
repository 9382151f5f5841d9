/*
 * Opens the contract entry from the main activity's menu once the account data are loaded. It
 * repeatedly collects the text of every TextView in the details fragment's container until the
 * customer number appears or 100 rounds pass. It then requires both the customer number and the
 * tariff name in that text.
 */
package de.zalnolor.incontrol.application.settings.contractdetails;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H1, view the contract details: after the customer's data load, the menu's contract entry shows the active
 * contract's tariff and the customer number from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailsFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void contractEntryShowsTheActiveContract() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.CONTRACT);

        StringBuilder shown = new StringBuilder();
        // Each round waits 50 ms, idles the looper, clears the buffer, and looks the fragment up
        // again before collecting, so old text never counts. The loop stops as soon as "1000001"
        // is found.
        for (int i = 0; i < 100 && shown.indexOf("1000001") < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown.setLength(0);
            ContractDetailsFragment details =
                    (ContractDetailsFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            RunningApp.find(details.container, v -> {
                if (v instanceof TextView) shown.append(((TextView) v).getText()).append('|');
                return false;
            });
        }
        // The collected text is the assertion message, so a failure shows what the screen
        // displayed.
        assertTrue(shown.toString(), shown.indexOf("1000001") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Strom Klassik") >= 0);
    }
}
