package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * F3, list the monthly instalments: from the invoice overview, the payment plan loads the active contract's
 * instalment plan from the backend and lists every instalment.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallmentsListFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void listsTheInstalmentPlan() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.INVOICES);
        shadowOf(Looper.getMainLooper()).idle();
        InvoiceMenuEntryFragment entry = (InvoiceMenuEntryFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // The overview, once the instalment check is loaded, offers the payment plan.
        for (int i = 0; i < 40 && entry.getChildFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        entry.onShowMonthlyPayments();
        InstallmentsListFragment list = null;
        for (int i = 0; i < 40 && (list == null || list.installmentsAdapter.getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = (InstallmentsListFragment) entry.getChildFragmentManager().getFragments().get(0);
        }

        assertTrue(list.installmentsAdapter.getItemCount() > 0);
    }
}
