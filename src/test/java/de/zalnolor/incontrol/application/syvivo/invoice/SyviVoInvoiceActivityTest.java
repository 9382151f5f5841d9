/*
 * Logs in as a non-customer and uses the options menu's add-invoice item to start the invoice
 * wizard, then steps through its fragments in the container. The steps are: start, a monthly
 * instalment of 90, default prices, and an end reading of 6000. The implausible-readings activity
 * started for result with request code 22 is built from its intent and confirmed, and its result
 * is handed back to the wizard. The test then polls the backend profile until the end reading is
 * 6000, and checks the instalment and the base price.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import testsupport.RunningApp;

/**
 * G3, enter a new invoice as non-customer: the home screen's add-invoice action opens the invoice wizard; Next waits
 * for the instalment, the first price option keeps the current prices, and an end reading below an earlier one
 * opens the implausible readings screen, whose confirmation closes the billing period on the backend anyway.
 */
@RunWith(RobolectricTestRunner.class)
public class SyviVoInvoiceActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void invoiceClosesTheBillingPeriod() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A RoboMenu gives the activity a menu to inflate into without a toolbar, so findItem can
        // return the add-invoice item.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_add_invoice));
        // The wizard is built from the intent that the menu action started.
        Intent opened = shadowOf(main).getNextStartedActivity();
        SyviVoInvoiceActivity wizard = Robolectric.buildActivity(SyviVoInvoiceActivity.class, opened).setup().get();

        // Each step call idles the looper before reading the container's fragment, so the
        // transaction from the previous click has run.
        SyviVoInvoiceSwitchFragment start = step(wizard);
        start.primaryButton.performClick();

        SyviVoInvoiceInstallmentsFragment installments = step(wizard);
        // Next stays disabled until an instalment frequency and amount are given.
        assertFalse(installments.nextButton.isEnabled());
        installments.monthlyRadio.performClick();
        // The entered 90 is what the backend later shows as the instalment.
        installments.installmentsInput.setText("90");
        installments.nextButton.performClick();

        SyviVoInvoicePriceFragment prices = step(wizard);
        // The default option keeps the current prices, which the backend later shows as a base
        // price of 140.
        prices.defaultPriceRadio.performClick();
        prices.nextButton.performClick();

        SyviVoInvoiceBillingPeriodFragment period = step(wizard);
        // The value 6000 is the end reading checked later. It is below an earlier reading, which
        // is what leads to the implausible screen.
        period.startDateInput.setText("6000");
        period.confirmButton.performClick();
        ShadowActivity.IntentForResult implausible = null;
        // Each read pops one started-for-result entry, so entries with other request codes are
        // dropped while polling. If code 22 never appears within 100 rounds, the code below fails
        // on null or on the wrong intent.
        for (int i = 0; i < 100 && (implausible == null || implausible.requestCode != 22); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            implausible = shadowOf(wizard).getNextStartedActivityForResult();
        }
        SyviVoInvoiceImplausibleMeterReadingsActivity check =
                Robolectric.buildActivity(SyviVoInvoiceImplausibleMeterReadingsActivity.class, implausible.intent).setup().get();
        check.findViewById(R.id.dialog_primary_button).performClick();
        // The check activity is built apart from the wizard, so its result code and intent are
        // passed to the wizard's onActivityResult by hand.
        shadowOf(wizard).callOnActivityResult(implausible.requestCode, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        JsonObject profile = null;
        // The closing is saved on the backend asynchronously, so its profile is re-read every 50
        // ms, up to 100 times, until the end reading equals 6000.
        for (int i = 0; i < 100 && (profile == null || profile.get("TurnusEndeZaehlerstandHt").getAsInt() != 6000); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            profile = running.backend().state().account("ben@example.org").getAsJsonObject("profile");
        }
        assertEquals(6000, profile.get("TurnusEndeZaehlerstandHt").getAsInt());
        // A delta of 0 demands the exact amounts 90 and 140.
        assertEquals(90, profile.get("Abschlag").getAsDouble(), 0);
        assertEquals(140, profile.get("Grundpreis").getAsDouble(), 0);
    }

    /**
     * The unchecked cast lets each call site name its step type. If the container holds a
     * different fragment, the failure surfaces as a ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SyviVoInvoiceActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
