/*
 * Tests deleting only the merged non-customer contract. It builds the merged main screen through
 * MergedAccountDeletionTest.mergedHome and selects the contract by its tagged drawer row. It then
 * hands MainActivity the deletion dialog's answer through onActivityResult, and finally checks the
 * backend, the active contract, the content fragment and the drawer. The switch and the deletion
 * both finish asynchronously, so each step settles the app in a bounded loop before asserting.
 */
package de.zalnolor.incontrol.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.cost.CostFragment;
import de.zalnolor.incontrol.data.DataInteractor;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * H5 for an account that holds both kinds, on the merged non-customer contract: "Nur Nichtkunden-Vertrag löschen"
 * deletes that contract, and the app goes on with a remaining contract: its cost screen, and a side menu without the
 * non-customer contract.
 */
@RunWith(RobolectricTestRunner.class)
public class MergedFriendContractDeletionTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void onlyTheNonCustomerContractGoesAndARemainingOneShows() throws Exception {
        MainActivity main = MergedAccountDeletionTest.mergedHome(running);
        DataInteractor data = running.bound(DataInteractor.class);
        View drawer = main.findViewById(R.id.navigation_drawer);
        RunningApp.find(drawer, v -> "F-3001".equals(v.getTag())).performClick();
        // The switch is waited for, up to 100 settles, so that the deletion applies to the
        // non-customer contract.
        for (int i = 0; i < 100 && !"F-3001".equals(data.getActiveContractNumber()); i++) {
            RunningApp.settle();
        }
        assertEquals("F-3001", data.getActiveContractNumber());

        // These are the request and result codes as the deletion dialog would return them.
        main.onActivityResult(10033, 10206, null);
        // The loop ends once the active contract is no longer the deleted one; the 20 settles
        // after it let the cost screen and the drawer catch up with the switch.
        for (int i = 0; i < 200 && "F-3001".equals(data.getActiveContractNumber()); i++) {
            RunningApp.settle();
        }
        for (int i = 0; i < 20; i++) {
            RunningApp.settle();
        }

        assertEquals(2, running.backend().state().account("anna@example.org").getAsJsonArray("contracts").size());
        assertEquals("400100100", data.getActiveContract().getContractNumber());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag") instanceof CostFragment);
        // No TextView in the drawer may still show the non-customer contract's label.
        assertNull(RunningApp.find(drawer, v -> v instanceof TextView && "Fremdversorger Strom".contentEquals(((TextView) v).getText())));
    }
}
