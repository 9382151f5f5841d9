package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import de.zalnolor.incontrol.R;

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
 * instalment plan from the backend and lists every instalment, the paid ones as paid.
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
        // The instalments paid so far show as paid.
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 5000);
        String paid = list.getString(R.string.installment_payed_state);
        assertNotNull(RunningApp.find(list.binding.recyclerView, v -> v instanceof TextView && paid.contentEquals(((TextView) v).getText())));
    }
}
