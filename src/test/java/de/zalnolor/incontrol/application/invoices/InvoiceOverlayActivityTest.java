package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * F4, the newest invoice as an overlay after a sync (and F2's download from it): once the supplier has billed, the
 * next sync opens the overlay with the new invoice, once; its button fetches the PDF token and opens the PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceOverlayActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /** Switches to the other contract in the side menu and back; each switch starts the sync, run as the system does. */
    private static Intent switchAndBack(MainActivity main) throws InterruptedException {
        for (String contract : new String[] {"400100200", "400100100"}) {
            RunningApp.switchContract(main, contract);
        }
        Intent started = null;
        for (int i = 0; i < 60 && started == null; i++) {
            RunningApp.settle();
            started = shadowOf(main).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void aNewInvoiceShowsOnceAfterTheNextSyncAndOpensItsPdf() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // The first start shows the tour; the second is home.
        Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().pause().stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        for (int i = 0; i < 20; i++) RunningApp.settle();
        while (shadowOf(main).getNextStartedActivity() != null) { }

        running.backend().state().billCurrentCycle("anna@example.org", "400100100", 612.0, 1490);
        Intent overlay = switchAndBack(main);
        assertEquals(InvoiceOverlayActivity.class.getName(), overlay.getComponent().getClassName());

        InvoiceOverlayActivity activity = Robolectric.buildActivity(InvoiceOverlayActivity.class, overlay).setup().get();
        RunningApp.settle();
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.invoiceDetails);
        BillingPeriod shown = (BillingPeriod) details.getArguments().getSerializable("billingPeriodIndex");
        assertTrue(shown.getInvoiceNumber(), shown.getInvoiceNumber().startsWith("R-400100100-"));
        UserSteps.tap(activity, R.string.link_label_show_invoice_pdf);
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) RunningApp.settle();
        // No PDF viewer is installed here, so the app offers the PDF's link to any app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(viewer.getDataString(), viewer.getDataString().contains("rechnungen/pdf"));

        // The next sync, with nothing newer, leaves the overlay closed.
        assertNull(switchAndBack(main));
    }
}
