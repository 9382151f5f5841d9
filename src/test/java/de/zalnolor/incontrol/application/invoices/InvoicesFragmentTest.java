package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.Util;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.RunningApp;

/**
 * F2, list invoices and open a PDF: from the invoice overview, the archive lists the contract's invoiced billing
 * periods with what is left to pay and the consumption, and a tap on one fetches its PDF token and opens the PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void listsTheInvoicesAndOpensOnesPdf() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.INVOICES);
        shadowOf(Looper.getMainLooper()).idle();
        InvoiceMenuEntryFragment entry = (InvoiceMenuEntryFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // The overview opens once the instalment check has loaded; the list is asked for from there.
        for (int i = 0; i < 200 && entry.getChildFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        entry.onSupportRequested();
        shadowOf(Looper.getMainLooper()).idle();
        // The overview it replaces stays in the list until its exit animation ends.
        InvoicesFragment invoices = (InvoicesFragment) entry.getChildFragmentManager().getFragments().stream()
                .filter(InvoicesFragment.class::isInstance).findFirst().get();
        assertTrue(invoices.adapter.getItemCount() > 0);

        invoices.invoiceList.measure(0, 0);
        invoices.invoiceList.layout(0, 0, 1000, 2000);
        // The newest invoice (R-2026-001) leaves 16 € to pay after its twelve paid instalments; its consumption in kWh.
        View newest = invoices.invoiceList.getChildAt(0);
        assertEquals(main.getString(R.string.invoice_list_payment_amount_bad, Util.formatEuro(16.0)),
                ((TextView) newest.findViewById(R.id.invoiceExtraPaymentAmount)).getText().toString());
        assertEquals(main.getString(R.string.invoice_list_consumption, 2800), ((TextView) newest.findViewById(R.id.invoiceConsumption)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The main screen's own start is not the PDF.
        }
        invoices.invoiceList.getChildAt(0).performClick();
        for (int i = 0; i < 200 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // No PDF viewer is installed here, so the app offers the PDF's link to any app.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(viewer.getDataString(), viewer.getDataString().contains("rechnungen/pdf"));
        // Closed, the list ends its event and sync subscriptions, which would outlive the test otherwise.
        screen.pause().stop().destroy();
    }
}
