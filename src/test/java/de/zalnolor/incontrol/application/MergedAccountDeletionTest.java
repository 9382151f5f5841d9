package de.zalnolor.incontrol.application;

import static org.junit.Assert.assertNull;

import app.api2.ApiService;

import java.util.HashMap;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H5 for an account that holds both kinds: after anna took over her non-customer account, "Ganzes Konto löschen"
 * deletes the non-customer part first and then the customer account.
 */
@RunWith(RobolectricTestRunner.class)
public class MergedAccountDeletionTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /** anna takes her non-customer account over, the app loads the data, and the main screen starts. */
    static MainActivity mergedHome(RunningApp running) throws Exception {
        running.logIn("anna@example.org", "Kwh-Test-1");
        running.bound(ApiService.class).mergeFriendsAccount(new HashMap<>()).blockingGet();
        running.loadAccountData();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void wholeAccountDeletionDeletesBothKinds() throws Exception {
        MainActivity main = mergedHome(running);

        main.onActivityResult(10033, 10205, null);
        for (int i = 0; i < 100 && running.backend().state().account("anna@example.org") != null; i++) {
            RunningApp.settle();
        }

        assertNull(running.backend().state().account("anna@example.org"));
    }
}
