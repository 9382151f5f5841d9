package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * F1, the invoice and instalment overview: from the main screen's menu, the entry loads the instalment check and
 * shows the overview with the newest invoice, the instalment and the list sections.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceMenuEntryFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void showsTheOverviewWithTheInstalmentCheck() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.INVOICES);
        InvoiceAndInstallmentFragment overview = null;
        for (int i = 0; i < 60 && overview == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            InvoiceMenuEntryFragment entry = (InvoiceMenuEntryFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            if (!entry.getChildFragmentManager().getFragments().isEmpty()) {
                overview = (InvoiceAndInstallmentFragment) entry.getChildFragmentManager().getFragments().get(0);
            }
        }

        assertNotNull(overview.installmentCheckData);
        // The latest invoice, the invoice list, the instalment and the instalment list.
        assertTrue(overview.container.getChildCount() >= 4);
        // The latest invoice is the newest one (R-2026-001 of 18.06.2026), before the open billing period.
        String latest = overview.getString(R.string.section_title_latest_invoice, "18.06.2026");
        assertNotNull(RunningApp.find(overview.container, v -> v instanceof TextView && latest.equals(((TextView) v).getText().toString())));
        // anna pays by direct debit: her next instalment is collected, not one she pays herself.
        String next = overview.getString(R.string.next_payment);
        TextView label = (TextView) RunningApp.find(overview.container, v -> v instanceof TextView && next.contentEquals(((TextView) v).getText()));
        assertNotNull(label);
        // The next debit is the next instalment not yet due (the plan's are on the 15th), not this month's paid one.
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Berlin"));
        LocalDate due = today.getDayOfMonth() <= 15 ? today.withDayOfMonth(15) : today.plusMonths(1).withDayOfMonth(15);
        assertEquals(due.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), ((TextView) ((ViewGroup) label.getParent()).getChildAt(1)).getText().toString());
    }
}
