package de.zalnolor.incontrol.application.syvivo.invoice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import testsupport.RunningApp;

/**
 * G3, enter a new invoice as non-customer: the home screen's add-invoice action opens the invoice wizard; its
 * instalment, price and meter reading steps close the billing period on the backend, which opens the next one.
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
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_add_invoice));
        Intent opened = shadowOf(main).getNextStartedActivity();
        SyviVoInvoiceActivity wizard = Robolectric.buildActivity(SyviVoInvoiceActivity.class, opened).setup().get();

        SyviVoInvoiceSwitchFragment start = step(wizard);
        start.primaryButton.performClick();

        SyviVoInvoiceInstallmentsFragment installments = step(wizard);
        installments.monthlyRadio.setChecked(true);
        installments.installmentsInput.setText("90");
        installments.nextButton.performClick();

        SyviVoInvoicePriceFragment prices = step(wizard);
        prices.customPriceRadio.setChecked(true);
        prices.basePriceInput.setText("150");
        prices.workingPriceInput.setText("0,38");
        prices.nextButton.performClick();

        SyviVoInvoiceBillingPeriodFragment period = step(wizard);
        period.startDateInput.setText("6900");
        period.confirmButton.performClick();

        String profile = "";
        for (int i = 0; i < 100 && !profile.contains("\"Grundpreis\":150"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            profile = running.backend().state().account("ben@example.org").get("profile").toString();
        }
        assertTrue(profile, profile.contains("\"Grundpreis\":150"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(SyviVoInvoiceActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
