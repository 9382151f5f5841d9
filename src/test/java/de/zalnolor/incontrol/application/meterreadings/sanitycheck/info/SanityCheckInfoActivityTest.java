/*
 * Starts the sanity check screen directly from an intent with the extras the reading entry passes.
 * It checks that the meter number shows, then presses the first button to reach the reasons
 * fragment and waits for three reasons from the backend. After choosing one, it expects the
 * activity to finish with result 99 and the reason's text under "result.override.reason". The
 * order matters: the reasons fragment only exists after the first click, and its radio group fills
 * asynchronously.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import testsupport.RunningApp;

/**
 * D3, confirm an implausible reading with a reason: the check shows the new and the last reading, "confirm" loads
 * the backend's difference reasons, and the chosen reason goes back to the reading entry (result 99).
 */
@RunWith(RobolectricTestRunner.class)
public class SanityCheckInfoActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void chosenReasonGoesBackToTheReadingEntry() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        Application app = RuntimeEnvironment.getApplication();
        // As the reading entry starts it (AddMeterReadingActivity.showCounterSelection).
        Intent intent = new Intent(app, SanityCheckInfoActivity.class).putExtra("meter_number", "1EMH0012345678")
                .putExtra("double_meter", false).putExtra("ht_value", 99999).putExtra("nt_value", 0)
                .putExtra("date", LocalDate.of(2026, 12, 1)).putExtra("ht_value_last", 16240).putExtra("nt_value_last", 0)
                .putExtra("date_last", LocalDate.of(2026, 9, 1)).putExtra("from_edit_sync", false).putExtra("energy_unit", "kWh");
        SanityCheckInfoActivity activity = Robolectric.buildActivity(SanityCheckInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Any TextView whose text contains the meter number is enough; the exact layout of the
        // line does not matter.
        assertNotNull(RunningApp.find(screen, v -> v instanceof TextView && ((TextView) v).getText().toString().contains("1EMH0012345678")));

        // The first Button found in the view tree is the one pressed, so this relies on the
        // confirm button coming first.
        RunningApp.find(screen, Button.class::isInstance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SanityCheckReasonsFragment reasons = (SanityCheckReasonsFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(fragment -> fragment instanceof SanityCheckReasonsFragment).findFirst().get();
        // Up to 100 rounds of a 50 ms sleep and an idle, until the backend's reasons have filled
        // the group with three buttons.
        for (int i = 0; i < 100 && reasons.binding.radioGroup.getChildCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, reasons.binding.radioGroup.getChildCount());
        // RadioGroup.check takes a view id, not a position, so this selects whichever radio button
        // carries id 1; the expected reason below is that button's text.
        reasons.binding.radioGroup.check(1);
        shadowOf(Looper.getMainLooper()).idle();
        // No idle follows this click, so finishing and the result are expected to happen within
        // the click itself.
        reasons.binding.button.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(99, shadowOf(activity).getResultCode());
        assertEquals("Leerstand", shadowOf(activity).getResultIntent().getStringExtra("result.override.reason"));
    }
}
