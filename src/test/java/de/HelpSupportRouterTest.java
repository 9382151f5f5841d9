package de;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.featureapphelpcontact.model.DirectRequestUnavailableException;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * The direct request about a forecast error (I1/I2, HelpSupportRouter.sendDirectRequest): with the chat off it is
 * refused while the app knows no e-mail of the user, and once the user is signed in it reaches the backend as a
 * request about the contract (sent from a screen, as the app does).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportRouterTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void forecastErrorRequestNeedsTheUsersEmail() throws Exception {
        HelpSupport help = running.bound(HelpSupport.class);

        help.sendDirectRequest("400100100").test().await().assertError(DirectRequestUnavailableException.class);
        assertTrue(running.backend().state().serviceRequests().isEmpty());

        running.logIn("anna@example.org", "Kwh-Test-1");
        running.loadAccountData();
        Robolectric.buildActivity(Activity.class).setup();
        help.sendDirectRequest("400100100").blockingAwait();

        List<JsonObject> sent = running.backend().state().serviceRequests();
        assertEquals(1, sent.size());
        assertEquals("anna@example.org", sent.get(0).get("account").getAsString());
        assertTrue(sent.get(0).get("request").toString().contains("400100100"));
    }
}
