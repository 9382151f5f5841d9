package de.zalnolor.incontrol.application.account_merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.api2.ApiService;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H6, merge the non-customer account into the customer account: the merge screen opens on its preview; confirming
 * runs the merge on the backend, after which no account is left to take over.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMergeActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void confirmedMergeTakesOverTheNonCustomerAccount() throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        ApiService api = running.bound(ApiService.class);
        assertEquals("1301", api.checkForMergeableFriendsAccount().blockingGet().body().getApiCode());

        AccountMergeActivity activity = Robolectric.buildActivity(AccountMergeActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AccountMergePreviewFragment preview =
                (AccountMergePreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        preview.requireView().findViewById(R.id.dialog_primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AccountMergeProgressFragment progress =
                (AccountMergeProgressFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        String merging = activity.getString(R.string.account_merge_progress_header);
        for (int i = 0; i < 200 && merging.equals(String.valueOf(progress.binding.descriptionView.getHeadline())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.presenter.isMerging());
        assertEquals(activity.getString(R.string.account_merge_success_header),
                progress.binding.descriptionView.getHeadline().toString());
        assertEquals("1300", api.checkForMergeableFriendsAccount().blockingGet().body().getApiCode());
    }
}
