package de.zalnolor.incontrol.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity;
import de.zalnolor.incontrol.application.cost.CostFragment;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.menu.MenuContract;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * The main screen's jobs with a logged-in user whose data the app has loaded: A1 (routed home), C1 (side menu and
 * contract switch), E5 (notification link), F5 (paperless), F6 (direct debit), H5 (delete the account), I5 (rate the
 * app); back from the reading entry (D6, stored offline) and from a failed reload (H2).
 * The dialogs' answers come back to MainActivity as TransparentDialogActivity returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /** Logs in, loads the data and starts the launcher twice: the first start shows the welcome, the second home. */
    private static MainActivity home(String email, String password) throws Exception {
        running.logIn(email, password);
        running.loadAccountData();
        Robolectric.buildActivity(MainActivity.class, LAUNCH).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        idle();
        return main;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) RunningApp.settle();
    }

    /** Clicks the row that shows the text. */
    private static void click(View root, String text) {
        View item = RunningApp.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private static Object content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("fragment_tag");
    }

    @Test
    public void customerIsRoutedToTheTourOnceThenHomeToTheCostScreen() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity first = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        assertEquals(InAppReworkOnboardingActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, LAUNCH).setup().get();
        idle();
        assertTrue(content(main) instanceof CostFragment);
    }

    @Test
    public void sideMenuOpensAScreenAndSwitchesTheContract() throws Exception {
        MainActivity main = home("anna@example.org", "Kwh-Test-1");
        View drawer = main.findViewById(de.zalnolor.incontrol.R.id.navigation_drawer);
        RunningApp.find(main.findViewById(android.R.id.content), v -> v instanceof android.widget.ImageButton && v.isShown()
                && main.getString(de.zalnolor.incontrol.R.string.element_locator_menu_open).contentEquals(v.getContentDescription())).performClick();
        // The display's frames let the drawer slide in.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) { main.getWindow().getDecorView().draw(frame); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); }
        assertTrue(main.getDrawerLayout().isDrawerOpen(androidx.core.view.GravityCompat.START));
        click(drawer, main.getString(MenuContract.MenuView.MenuItem.INVOICES.getTitleResId()));
        idle();
        assertEquals(MenuContract.MenuView.MenuItem.INVOICES.getTargetClass(), content(main).getClass());

        RunningApp.find(drawer, v -> "400100200".equals(v.getTag())).performClick();
        idle();
        assertEquals("400100200", running.bound(DataInteractor.class).getActiveContract().getContractNumber());
    }

    @Test
    public void invoiceNotificationOpensTheInvoices() throws Exception {
        MainActivity main = home("anna@example.org", "Kwh-Test-1");

        // The push's tap: a VIEW intent with the tag, which the system hands to the activity that takes it.
        Intent tap = new Intent(Intent.ACTION_VIEW).setPackage(main.getPackageName())
                .putExtra("intend_identifier_tag", "open_invoice_and_installment").putExtra("contract_number", "400100100");
        assertEquals(MainActivity.class.getName(), main.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        main.onNewIntent(tap);
        idle();

        assertEquals(MenuContract.MenuView.MenuItem.INVOICES.getTargetClass(), content(main).getClass());
    }

    @Test
    public void suggestionsSwitchToPaperlessOpenDirectDebitAndTheStore() throws Exception {
        // With tracking accepted, the analytics SDK's answer on the home screen suggests paperless post to anna, who
        // gets paper post; accepting it switches her account.
        running.acceptTrackingConsent();
        MainActivity main = home("anna@example.org", "Kwh-Test-1");
        RunningApp.answerSuggestion(main, 10022, de.zalnolor.incontrol.R.string.paperless_dialog_primary_button_label);
        assertEquals(0, running.backend().state().account("anna@example.org").getAsJsonArray("paperCommunication").size());

        // The update banner stays hidden while the API is current; the store rating comes as a suggestion.
        assertEquals(View.GONE, main.getErrorBannerView().getVisibility());
        main.handleAction(NextBestActionType.kwhappAppStoreRating, null, null);
        RunningApp.answerSuggestion(main, 10035, de.zalnolor.incontrol.R.string.main_store_rating_primary_button);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("details?id=" + main.getPackageName()));

        // emil, signing in next on the device, pays by transfer: the suggestion is direct debit, and accepting it opens
        // the bank page.
        main = home("emil@example.org", "Kwh-Test-6");
        RunningApp.answerSuggestion(main, 10020, de.zalnolor.incontrol.R.string.direct_debit_dialog_primary_button_label);
        Intent bank = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString().startsWith("http"));
    }

    @Test
    public void deletingTheFriendAccountRemovesItConfirmsAndOpensTheLogin() throws Exception {
        MainActivity main = home("ben@example.org", "Kwh-Test-2");

        main.onActivityResult(10031, 10205, null);
        idle();

        assertNull(running.backend().state().account("ben@example.org"));
        assertEquals(TransparentDialogActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onActivityResult(10034, android.app.Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingStoredOfflineOpensTheReadingsAndAFailedReloadTheLockScreen() throws Exception {
        MainActivity main = home("anna@example.org", "Kwh-Test-1");

        main.onNewIntent(new Intent("de.zalnolor.incontrol.action.add_meterreading"));
        Intent entry = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddMeterReadingActivity.class.getName(), entry.getComponent().getClassName());
        shadowOf(main).receiveResult(entry, 100, null);
        idle();
        assertEquals(MenuContract.MenuView.MenuItem.METERREADINGS.getTargetClass(), content(main).getClass());

        main.onMenuItemSelected(MenuContract.MenuView.MenuItem.SETTINGS);
        idle();
        click(main.findViewById(android.R.id.content), main.getString(de.zalnolor.incontrol.R.string.settings_reload_data));
        Intent reload = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DataLoadingActivity.class.getName(), reload.getComponent().getClassName());
        shadowOf(main).receiveResult(reload, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(GenericLockScreenActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
