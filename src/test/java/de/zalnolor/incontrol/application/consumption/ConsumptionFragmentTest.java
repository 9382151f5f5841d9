package de.zalnolor.incontrol.application.consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.consumption.monthly_consumption_tile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.application.menu.MenuContract;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.function.Predicate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C3, the consumption: from the main screen's menu, the consumption screen loads the active contract's readings and
 * the backend's consumption calculation and shows the monthly consumption tile and the forecast tile; where the
 * backend cannot make a forecast from recent readings, the screen offers to report it to the service. The footers tell
 * the newest reading's age.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private MainActivity main;

    /** Logs in, opens the consumption screen from the main screen's menu and waits until it holds a view that {@code until} takes. */
    private View openConsumption(String email, String password, Predicate<View> until) throws Exception {
        running.logIn(email, password);
        running.loadAccountData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.USAGE_NEW);
        View root = null;
        for (int i = 0; i < 60 && (root == null || RunningApp.find(root, until) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            root = main.getSupportFragmentManager().findFragmentByTag("fragment_tag").getView();
        }
        return root;
    }

    @Test
    public void showsTheMonthlyConsumptionAndTheForecast() throws Exception {
        View root = openConsumption("anna@example.org", "Kwh-Test-1", ForecastTile.class::isInstance);

        assertNotNull(RunningApp.find(root, ForecastTile.class::isInstance));
        assertNotNull(RunningApp.find(root, MonthlyConsumptionTile.class::isInstance));
        // Anna's newest reading is from 1 September 2026: the footers tell its age in days.
        String age = main.getString(R.string.latest_meter_reading_more_than_one_day_old,
                String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2026, 9, 1), LocalDate.now(ZoneId.of("Europe/Berlin")))));
        assertNotNull(age, RunningApp.find(root, v -> v instanceof TextView && age.contentEquals(((TextView) v).getText())));
    }

    @Test
    public void leavesOutLastYearsMonthWhereThereIsNone() throws Exception {
        // Ben is a non-customer with no readings from last year: the monthly tile has no month to compare with.
        View tile = RunningApp.find(openConsumption("ben@example.org", "Kwh-Test-2", MonthlyConsumptionTile.class::isInstance),
                MonthlyConsumptionTile.class::isInstance);

        assertNull(RunningApp.find(tile, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains("null")));
    }

    @Test
    public void reportsAForecastErrorToTheService() throws Exception {
        // Emil's newest reading is below the one before, so the backend cannot make a forecast.
        running.logIn("emil@example.org", "Kwh-Test-6");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cta = main.getString(R.string.forecast_error_contact_service_cta);

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.USAGE_NEW);
        View report = null;
        for (int i = 0; i < 60 && report == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            View root = main.getSupportFragmentManager().findFragmentByTag("fragment_tag").getView();
            report = root == null ? null : RunningApp.find(root, v -> v instanceof Button && cta.contentEquals(((Button) v).getText()));
        }
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The main screen's own start is not the answer.
        }
        report.performClick();
        for (int i = 0; i < 40 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The service request went out: the app confirms it with the direct-contact dialog.
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.general_direct_contact_case_title), dialog.getStringExtra("key.infoTitle"));
    }
}
