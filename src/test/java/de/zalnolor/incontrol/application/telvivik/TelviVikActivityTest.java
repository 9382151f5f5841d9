package de.zalnolor.incontrol.application.telvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.installment2.InstallmentCheckInput;
import app.installment2.InstallmentCheckService;
import app.navigation3.AppNavigator;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostFragment;

import io.reactivex.observers.TestObserver;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C4, review the energy check after a reading: the app compares the active contract's consumption and forecast with
 * the backend and opens the energy check with its four pages; with instalments above the forecast cost, the last page
 * shows the refund and its button closes the check.
 */
@RunWith(RobolectricTestRunner.class)
public class TelviVikActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void energyCheckShowsTheRefundAndCloses() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        InstallmentCheckService checks = running.bound(InstallmentCheckService.class);
        TestObserver<InstallmentCheckInput> loaded = checks.loadCheckData().test();
        for (int i = 0; i < 100 && loaded.valueCount() == 0 && loaded.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        loaded.assertNoErrors();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        running.bound(AppNavigator.class).openDetails(host, checks.calculateAndSubmit(loaded.values().get(0)));
        Intent energyCheck = shadowOf(host).getNextStartedActivity();

        TelviVikActivity activity = Robolectric.buildActivity(TelviVikActivity.class, energyCheck).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.viewPager.getAdapter().getItemCount());
        activity.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();

        CalculatedCostFragment costs = (CalculatedCostFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        assertNotNull(costs);
        // Anna's instalments cover more than the forecast cost: the last page tells her the refund and only closes.
        assertEquals(activity.getString(R.string.calculated_cost_info_refund, "19"),
                costs.getBinding().includedToolbar.infoBoxText.getText().toString());
        assertEquals(activity.getString(R.string.calculated_cost_close),
                costs.getBinding().includedToolbar.actionButton.getText().toString());
        costs.getBinding().includedToolbar.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
