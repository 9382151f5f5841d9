package de.zalnolor.incontrol.application.consumption;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.consumption.forecast_tile.ForecastTile;
import de.zalnolor.incontrol.application.consumption.monthly_consumption_tile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C3, the consumption: from the main screen's menu, the consumption screen loads the active contract's readings and
 * the backend's consumption calculation and shows the monthly consumption tile and the forecast tile.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void showsTheMonthlyConsumptionAndTheForecast() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.USAGE_NEW);
        View root = null;
        for (int i = 0; i < 60 && (root == null || RunningApp.find(root, ForecastTile.class::isInstance) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            root = main.getSupportFragmentManager().findFragmentByTag("fragment_tag").getView();
        }

        assertNotNull(RunningApp.find(root, ForecastTile.class::isInstance));
        assertNotNull(RunningApp.find(root, MonthlyConsumptionTile.class::isInstance));
    }
}
