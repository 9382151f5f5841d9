package de.zalnolor.incontrol.application.dalmezo.dnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.RunningApp.settle;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.DalmeZoBinding;
import app.databinding.MeterNumberBindingImpl;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C7, the missing switch data in the step wizard: for the pending switch of the active contract, the wizard asks for
 * the previous provider (searched on the backend), the customer number there and the meter number, and saves them
 * to the switch order.
 */
@RunWith(RobolectricTestRunner.class)
public class DnbActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void wizardSavesTheMissingSwitchData() throws Exception {
        running.logIn("dora@example.org", "Kwh-Test-4");
        running.loadAccountData();
        Robolectric.buildActivity(MainActivity.class).setup();
        DnbActivity wizard = Robolectric.buildActivity(DnbActivity.class).setup().get();

        DnbPreviousProviderFragment providers = step(wizard);
        providers.providerInput.setText("Nord");
        for (int i = 0; i < 100 && providers.adapter.getItemCount() == 0; i++) settle();
        // A search that finds nothing shows the empty note, and no entry of the search before stays listed.
        providers.providerInput.setText("Nordx");
        for (int i = 0; i < 100 && providers.emptyView.getVisibility() != View.VISIBLE; i++) settle();
        assertEquals(0, providers.adapter.getItemCount());
        providers.providerInput.setText("Nord");
        for (int i = 0; i < 100 && providers.adapter.getItemCount() == 0; i++) settle();
        providers.providerList.measure(0, 0);
        providers.providerList.layout(0, 0, 1000, 2000);
        providers.providerList.getChildAt(0).performClick();
        providers.nextButton.performClick();

        DnbCustomerIdFragment customer = step(wizard);
        ((DalmeZoBinding) customer.binding).meterInput.setText("KD-4711");
        ((DalmeZoBinding) customer.binding).myRawRes1.performClick();

        DnbMeterNumberFragment meter = step(wizard);
        ((MeterNumberBindingImpl) meter.binding).meterNumberInput.setText("1EMH0099");
        ((MeterNumberBindingImpl) meter.binding).submitButton.performClick();

        String order = "";
        for (int i = 0; i < 100 && !order.contains("\"Zaehlernummer\":\"1EMH0099\""); i++) {
            settle();
            order = running.backend().state().account("dora@example.org").toString();
        }
        assertTrue(order, order.contains("\"Zaehlernummer\":\"1EMH0099\"") && order.contains("\"VorversorgerKundennummer\":\"KD-4711\"")
                && order.contains("\"VorversorgerServiceId\":\"9900001\""));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(DnbActivity activity) throws InterruptedException {
        settle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
