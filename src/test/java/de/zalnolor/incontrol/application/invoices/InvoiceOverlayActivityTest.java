package de.zalnolor.incontrol.application.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.account.ContractSelector;

import de.zalnolor.incontrol.R;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * F4, the newest invoice as an overlay after a sync (and F2's download from it): the overlay shows the newest invoiced
 * billing period of the active contract, and its button fetches the PDF token and opens the downloaded PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceOverlayActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void showsTheNewestInvoiceAndOpensItsPdf() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // The main screen's start picks the active contract before the overlay can show.
        running.bound(ContractSelector.class).resolveContractSelection();

        InvoiceOverlayActivity activity = Robolectric.buildActivity(InvoiceOverlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        InvoiceDetailsFragment details = (InvoiceDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.invoiceDetails);
        assertNotNull(details);
        BillingPeriod shown = (BillingPeriod) details.getArguments().getSerializable("billingPeriodIndex");
        assertEquals("R-2026-001", shown.getInvoiceNumber());

        ViewGroup root = (ViewGroup) details.getView();
        Button download = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button) {
                download = (Button) child;
            }
        }
        download.performClick();
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // No PDF viewer is installed here, so the app offers the PDF's link to any app.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent viewer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString(), viewer.getDataString().contains("rechnungen/pdf"));
    }
}
