package de.zalnolor.incontrol.application.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.migrateinfo.MigrateInfoFragment;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.application.menu.MenuContract;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

import app.api.PreferenceRepository;
import app.repository.UserSettingsRepository;
import de.zalnolor.incontrol.data.ContractStore;
import de.zalnolor.incontrol.data.local.StringPreference;

import java.util.concurrent.atomic.AtomicReference;

import nba.meterreading.DelayedActionScheduler;

import testsupport.RunningApp;

/**
 * C2, the cost forecast: from the main screen's menu, the cost screen loads the active contract's readings and the
 * backend's cost forecast and shows the cost tile with its gauge; a non-customer with instalments still open in his
 * period is offered the instalment check, and on the default small screen (320 x 470 dp) the screen scrolls to its
 * last part, the reading entry's button.
 */
@RunWith(RobolectricTestRunner.class)
public class CostFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void showsTheCostTileWithItsGauge() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "Los geht's" on the welcome screen over it leads to the start screen, which checks the API's health.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 10103, null);

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.COST_SCREEN);
        CostTile tile = null;
        for (int i = 0; i < 60 && tile == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            CostFragment cost = (CostFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            tile = cost.getView() == null ? null : (CostTile) RunningApp.find(cost.getView(), CostTile.class::isInstance);
        }

        assertNotNull(tile);
        assertEquals(View.VISIBLE, tile.binding.chart.getVisibility());
        assertTrue(tile.binding.chart.valueText.textSize > 0);
        assertEquals(View.GONE, tile.binding.infoBox.getVisibility());
        assertEquals(View.VISIBLE, tile.binding.linkText.getVisibility());
        // The expired-contract offer stays hidden under an active contract's tile.
        assertEquals(View.GONE, main.findViewById(de.zalnolor.incontrol.R.id.contract_expired_button).getVisibility());
        // The API check answers that the non-customers' API is reachable: no message bar over the screen.
        RunningApp.settle();
        assertEquals(View.GONE, main.findViewById(de.zalnolor.incontrol.R.id.error_container).getVisibility());
        ScrollView scroll = main.findViewById(de.zalnolor.incontrol.R.id.scrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View add = main.findViewById(de.zalnolor.incontrol.R.id.primary_submit_meter_reading_button);
        Rect shown = new Rect();
        assertTrue(add.getGlobalVisibleRect(shown) && add.getHeight() > 0 && shown.height() == add.getHeight());
    }

    /**
     * A customer back after more than half an hour: the cost screen offers its refresh prompt on the main screen, and
     * closing it loads the data again; then the cost screen shows with the app bar (title and menu button) that the
     * prompt hid.
     */
    @Test
    public void staleDataBringsThePromptWhoseCloseLoadsTheDataAgain() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        running.bound(UserSettingsRepository.class).setLastLogin(Instant.now().minus(Duration.ofHours(2))).blockingAwait();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.COST_SCREEN);
        MigrateInfoFragment prompt = null;
        for (int i = 0; i < 60 && prompt == null; i++) {
            RunningApp.settle();
            if (main.getSupportFragmentManager().findFragmentByTag("fragment_tag") instanceof MigrateInfoFragment) {
                prompt = (MigrateInfoFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
            }
        }

        assertNotNull(prompt);
        String close = main.getString(de.zalnolor.incontrol.R.string.migrate_info_close);
        RunningApp.find(prompt.requireView(), v -> close.contentEquals(String.valueOf(v.getContentDescription()))).performClick();
        RunningApp.settle();
        ShadowActivity.IntentForResult reload = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DataLoadingActivity.class.getName(), reload.intent.getComponent().getClassName());
        running.loadAccountData();
        shadowOf(main).receiveResult(reload.intent, Activity.RESULT_OK, null);
        for (int i = 0; i < 20; i++) {
            RunningApp.settle();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag") instanceof CostFragment);
        assertTrue(main.getSupportActionBar().isShowing());
    }

    /**
     * The texts of a saved instalment change, stored for the active contract, are handed to the cost screen's "saved"
     * dialog shortly after the screen resumes, on the main thread, where the screen opens the dialog.
     */
    @Test
    public void storedInstalmentTextsReachTheSavedDialogOnTheMainThread() throws Exception {
        running.logIn("ben@example.org", "Kwh-Test-2");
        running.loadAccountData();
        PreferenceRepository settings = (PreferenceRepository) running.bound(UserSettingsRepository.class);
        String contract = running.bound(ContractStore.class).getActiveContract().getContractNumber();
        settings.saveForContract(contract, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MONTHLY_INSTALLMENT, "77,00 €").blockingAwait();
        settings.saveForContract(contract, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_MODE_OF_PAYMENT, "Bankeinzug").blockingAwait();
        settings.saveForContract(contract, StringPreference.INSTALLMENT_CHECK_SUCCESS_DIALOG_VALID_FROM, "01.01.2027").blockingAwait();

        // What the cost screen's onResume does, with the screen's callback replaced by one that notes its thread.
        AtomicReference<Thread> calledOn = new AtomicReference<>();
        assertTrue(running.bound(DelayedActionScheduler.class).schedule((title, cta, text) -> calledOn.set(Thread.currentThread()),
                RuntimeEnvironment.getApplication().getResources()));
        for (int i = 0; i < 40 && calledOn.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        assertEquals(Looper.getMainLooper().getThread(), calledOn.get());
    }
}
