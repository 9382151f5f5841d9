/*
 * Drives three tiles of a logged-in non-customer's profile screen and checks what each one saves
 * to the test backend. Each tile tap starts a profile activity whose screen_name extra names the
 * step. tile() builds that activity and returns the fragment in its container. await() polls the
 * stored profile until the save shows. tile() reads the next started activity, so earlier starts
 * must be drained before the first tile is tapped.
 */
package de.zalnolor.incontrol.application.syvivo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.databinding.InstallmentsEditorBinding;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.syvivo.profile.activity.SyviVoProfileActivity;
import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment;
import de.zalnolor.incontrol.application.syvivo.profile.installment.SyviVoProfileInstallmentFragment;
import de.zalnolor.incontrol.application.syvivo.profile.installmentseditor.SyviVoInstallmentsEditorFragment;
import de.zalnolor.incontrol.application.syvivo.profile.price.SyviVoProfilePriceFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import testsupport.RunningApp;
import testsupport.UserSteps;

/**
 * G2, edit the non-customer profile: the menu's profile shows the tiles; the prices tile saves the base price and
 * the working price (typed key by key with a decimal comma, in cent) from the fields that say so, as net prices; the instalment
 * tile lists the open period's instalments, and all of them get the new amount; the count editor opens on the saved
 * choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SyviVoProfileFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void priceAndInstalmentTilesSaveTheirValues() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.PROFILE);
        shadowOf(Looper.getMainLooper()).idle();
        SyviVoProfileFragment profile = (SyviVoProfileFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // Drains the starts queued while the main screen came up and opened the profile, so the
        // first tile() call reads the tile's own start; the condition itself consumes each start,
        // which is why the body is empty.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        SyviVoProfilePriceFragment prices = tile(main, profile, 1, "PRICES");
        // Emptying both fields first means the saved values come only from the typed keys.
        prices.energyPriceField.setText("");
        prices.basePriceField.setText("");
        // The field held in energyPriceField carries the base-price hint, and its typed value is
        // the one awaited under Grundpreis.
        assertEquals(prices.getString(R.string.friends_price_base_hint), prices.energyPriceField.getHint().toString());
        UserSteps.type(prices.energyPriceField, "155");
        // The comma is the decimal mark and the value is in cent, so 38,5 is saved as 0.385 under
        // Arbeitspreis.
        UserSteps.type(prices.basePriceField, "38,5");
        prices.variablePriceRadio.performClick();
        prices.saveButton.performClick();
        JsonObject saved = await("Grundpreis", "155");
        assertEquals(0.385, saved.get("Arbeitspreis").getAsDouble(), 1e-9);
        assertEquals(false, saved.get("IstPreisangabeBrutto").getAsBoolean());

        SyviVoInstallmentsEditorFragment installments = tile(main, profile, 2, "INSTALLMENTS");
        // Selecting all instalments is what sends the new amount to every one of them, hence the
        // twelve entries of Abschlaege checked below.
        installments.onOptionsItemSelected(new RoboMenuItem(R.id.action_select_all));
        InstallmentsEditorBinding editor = (InstallmentsEditorBinding) installments.binding;
        editor.meterEdit.editText.setText("88");
        editor.saveButton.performClick();
        // await compares string forms, so the amount typed as 88 is expected as the decimal text
        // 88.0.
        saved = await("Abschlag", "88.0");
        assertEquals(12, saved.getAsJsonArray("Abschlaege").size());

        // The count editor opens on the saved choice: ben pays an instalment in each month.
        SyviVoProfileInstallmentFragment count = tile(main, profile, 3, "INSTALLMENTS_COUNT");
        assertTrue(count.firstRadioButton.isChecked());
        assertFalse(count.secondRadioButton.isChecked());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tile(MainActivity main, SyviVoProfileFragment profile, int index, String step) {
        profile.container.getChildAt(index).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(step, opened.getStringExtra("screen_name"));
        SyviVoProfileActivity wizard = Robolectric.buildActivity(SyviVoProfileActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) wizard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper so the save's callbacks can run.
     * The first round always runs because saved starts as null. The loop stops once key's string
     * form equals value; if it never does, the final assertion fails on the last read.
     */
    private static JsonObject await(String key, String value) throws InterruptedException {
        JsonObject saved = null;
        for (int i = 0; i < 100 && (saved == null || !value.equals(saved.get(key).getAsString())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = running.backend().state().account("ben@example.org").getAsJsonObject("profile");
        }
        assertEquals(value, saved.get(key).getAsString());
        return saved;
    }
}
