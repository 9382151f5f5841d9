package de.zalnolor.incontrol.application.settings.meterconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.settings.CounterType;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * D9, configure the meter: from the settings' counter type row, choosing the digital counter type stores it for the
 * active contract and leads to the digits step, whose save stores the places before and after the point.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterConfigurationActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void digitalMeterWithItsDigitsIsStored() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        // Settings, from the main screen's menu: its counter type row opens the meter configuration.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.SETTINGS);
        shadowOf(Looper.getMainLooper()).idle();
        String rowTitle = main.getString(R.string.settings_counter_type_title);
        View row = RunningApp.find(main.getSupportFragmentManager().findFragmentByTag("fragment_tag").requireView(),
                v -> v instanceof TextView && rowTitle.contentEquals(((TextView) v).getText()));
        assertNotNull(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        MeterConfigurationActivity activity = Robolectric.buildActivity(MeterConfigurationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String text = String.format("%s: %s",
                activity.getString(R.string.counter_type_digital_title), activity.getString(R.string.counter_type_digital_details));
        View digital = RunningApp.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && v.getId() == R.id.item && text.contentEquals(((TextView) v).getText()));
        assertNotNull(digital);
        String contractNumber = running.bound(DataInteractor.class).getActiveContractNumber();
        ((View) digital.getParent()).performClick(); // the row, which holds the click listener
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CounterType.DIGITAL.getKey(),
                running.bound(UserSettingsRepository.class).getUserNumber(contractNumber).blockingGet().intValue());

        // Six places before the point, one after it, with the steppers: plus seven times and minus once, then the
        // other tab and plus once.
        MeterEditView integerPlaces = activity.findViewById(R.id.preDecimalsCount);
        assertTrue(integerPlaces.plusButton.getHeight() > 0);
        for (int i = 0; i < 7; i++) {
            integerPlaces.plusButton.performClick();
        }
        integerPlaces.minusButton.performClick();
        activity.findViewById(R.id.decimalSwitch).performClick();
        ((MeterEditView) activity.findViewById(R.id.decimalsCount)).plusButton.performClick();
        activity.findViewById(R.id.dialog_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        SharedPreference preferences = running.bound(SharedPreference.class);
        assertEquals(Boolean.TRUE, preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED));
        assertEquals(6L, (long) preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS));
        assertEquals(1L, (long) preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS));
    }
}
