package de.zalnolor.incontrol.application.syvivo.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity;
import de.zalnolor.incontrol.application.syvivo.profile.consumption.SyviVoProfileConsumptionFragment;
import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * G2, edit the non-customer profile: the menu's profile shows the tiles; the consumption tile opens the profile
 * wizard at its consumption step, which saves the new yearly consumption on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SyviVoProfileFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void consumptionTileSavesTheNewConsumption() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.PROFILE);
        shadowOf(Looper.getMainLooper()).idle();

        SyviVoProfileFragment profile = (SyviVoProfileFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        while (shadowOf(main).getNextStartedActivity() != null) { }
        profile.container.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("CONSUMPTION", opened.getStringExtra("screen_name"));

        SyviVoProfileActivity wizard = Robolectric.buildActivity(SyviVoProfileActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SyviVoProfileConsumptionFragment step =
                (SyviVoProfileConsumptionFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.container);
        step.meterEditView.editText.setText("3100");
        step.getView().findViewById(R.id.dialog_primary_button).performClick();

        int consumption = 0;
        for (int i = 0; i < 100 && consumption != 3100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            consumption = running.backend().state().account("ben@example.org").getAsJsonObject("profile").get("Jahresverbrauch").getAsInt();
        }
        assertEquals(3100, consumption);
    }
}
