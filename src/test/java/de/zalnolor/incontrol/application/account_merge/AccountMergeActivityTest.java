package de.zalnolor.incontrol.application.account_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.api2.ApiService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.data.LoadAllDataService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.RunningApp;

/**
 * H6, merge the non-customer account into the customer account: once the main screen's tour is closed, the merge
 * check finds the mergeable account (with its contract and profile) and opens the merge screen on its preview;
 * confirming runs the merge on the backend and reloads the data (leaving the app and coming back meanwhile starts
 * no second merge), after which no account is left to take over.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMergeActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void confirmedMergeTakesOverTheNonCustomerAccount() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).callOnActivityResult(60002, 10102, null);
        Intent merge = null;
        for (int i = 0; i < 100 && merge == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && AccountMergeActivity.class.getName().equals(started.getComponent().getClassName())) {
                merge = started;
            }
        }

        ActivityController<AccountMergeActivity> controller = Robolectric.buildActivity(AccountMergeActivity.class, merge).setup();
        AccountMergeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        AccountMergePreviewFragment preview =
                (AccountMergePreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        preview.requireView().findViewById(R.id.dialog_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AccountMergeProgressFragment progress =
                (AccountMergeProgressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        String syncing = activity.getString(R.string.account_merge_sync_progress_header);
        for (int i = 0; i < 200 && !syncing.equals(String.valueOf(progress.binding.descriptionView.getHeadline())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Leaving the app and coming back while the data load starts no second merge.
        controller.pause().stop().restart().start().resume();
        assertEquals(syncing, progress.binding.descriptionView.getHeadline().toString());
        String done = activity.getString(R.string.account_merge_sync_success_header);
        for (int i = 0; i < 200 && !done.equals(String.valueOf(progress.binding.descriptionView.getHeadline())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(LoadAllDataService.class, service).create().startCommand(0, 1);
            }
        }
        assertFalse(progress.presenter.isMerging());
        assertEquals(done, progress.binding.descriptionView.getHeadline().toString());
        assertEquals("1300", running.bound(ApiService.class).checkForMergeableFriendsAccount().blockingGet().body().getApiCode());
    }
}
