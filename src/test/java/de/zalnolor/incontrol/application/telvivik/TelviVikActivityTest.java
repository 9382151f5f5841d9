package de.zalnolor.incontrol.application.telvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.contracts2.Contract;
import app.repository.MeterReadingRepository;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.cost.CostFragment;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.repository.dto.consumption_and_cost.cost.PredictedCostDto;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Optional;

import lanteza.ForecastMapper;
import lanteza.TelviVikContext;
import lanteza.TelviVikSource;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

import testsupport.RunningApp;

/**
 * C4, review the energy check: the cost tile's "show energy check" link compares the active contract's consumption
 * and forecast with the backend (from the newest reading's date) and opens the energy check with its four pages; with
 * instalments above the forecast cost, the last page shows the refund and its button closes the check. After a reading,
 * the check compares the forecast from before the reading with the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class TelviVikActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void energyCheckShowsTheRefundAndCloses() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.COST_SCREEN);
        View link = null;
        for (int i = 0; i < 60 && (link == null || link.getWidth() == 0); i++) {
            RunningApp.settle();
            CostFragment cost = (CostFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            link = cost.getView() == null ? null : RunningApp.find(cost.getView(), v -> v.getId() == R.id.cta_show_energy_check);
        }
        // The user's tap on the link (down and up on its text).
        long now = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        Intent energyCheck = null;
        for (int i = 0; i < 200 && energyCheck == null; i++) {
            RunningApp.settle();
            Intent started = shadowOf(main).getNextStartedActivity();
            energyCheck = started != null && started.getComponent().getClassName().equals(TelviVikActivity.class.getName()) ? started : null;
        }
        assertNotNull("the link opens the energy check", energyCheck);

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

        // After a reading that lowers both the consumption and the forecast, the check compares the forecast before it
        // with the one after it, asked for as the reading entry asks: the forecast before the reading is saved, the
        // comparison after.
        Contract contract = running.bound(DataInteractor.class).getActiveContract();
        TelviVikSource check = running.bound(TelviVikSource.class);
        done(check.loadForecast(contract, LocalDate.now(), false).toSingleDefault(true));
        done(running.bound(MeterReadingRepository.class).saveMeterReading(true, contract, true, LocalDate.now(), false, null, true,
                List.of(new CounterRecord(CounterComponentType.TYPE_HT, "1-1:1.8.0", 16700))));
        assertTrue(done(check.loadComparison(contract, LocalDate.now())).forecast.getComparisionResult().isPresent());
    }

    /** A forecast cost given in cubic metres only, with no consumption supplied, still maps: its value is 0.0. */
    @Test
    public void forecastOfACostWithoutKwhTotalMaps() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        Contract contract = running.bound(DataInteractor.class).getActiveContract();
        PredictedCostDto cost = new PredictedCostDto(LocalDate.now(), LocalDate.now().plusYears(1), 600.0, null, 1200.0, 120.0);
        TelviVikForecastData forecast = (TelviVikForecastData) new ForecastMapper(
                new TelviVikContext(null, null, null, null, null, null, null), contract, Optional.empty(), 0).apply(cost);
        assertEquals(0.0, forecast.getPastForecastValue(), 0.0);
    }

    /** The work's result, waited for as a screen waits: the work on a background thread, the main thread running meanwhile. */
    private static <T> T done(Single<T> work) throws InterruptedException {
        TestObserver<T> result = work.subscribeOn(Schedulers.io()).test();
        for (int i = 0; i < 200 && result.valueCount() == 0 && result.errorCount() == 0; i++) RunningApp.settle();
        result.assertNoErrors();
        return result.values().get(0);
    }
}
