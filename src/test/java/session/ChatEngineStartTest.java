/*
 * Each test starts from the conversation session that the app container holds and uses engine() as
 * a barrier. It idles the main looper, posts an empty task to the session and waits for it, so the
 * test goes on once the session has reached that task. Foregrounding goes through
 * ForegroundDispatcher. Results are read from the session's analytics, the campaign controller's
 * events, the user database and a proxied action listener.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import app.foreground.ForegroundDispatcher;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.AutoRetryFailedEventDM;
import com.helpshift.migration.MigrationState;

import java.util.HashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.RunningApp;

/**
 * The chat engine that the SDK's install starts: its app launch analytics, the deletion of expired campaigns and the
 * migration of an earlier SDK's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEngineStartTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    private static ConversationSession engine() throws Exception {
        ConversationSession session = ((sdk.AppConfig) common.AppContextHolder.appContainer).conversation;
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        session.post(queued);
        // Fails with a TimeoutException if the session has not run the task within 20 seconds.
        queued.get(20, TimeUnit.SECONDS);
        return session;
    }

    @Test
    public void recordedEventsGoWithTheAppLaunchEventAndAreKeptWhileUnsent() throws Exception {
        ConversationSession session = engine();
        // An event recorded before the app launch, held in the analytics in memory.
        session.analytics.pushEvent(AnalyticsEventType.START_CSAT_RATING, new HashMap<>());

        ForegroundDispatcher.INSTANCE.onForeground(RuntimeEnvironment.getApplication());
        // The foreground handling runs on the session, so the barrier is passed again before
        // reading.
        engine();

        // Nothing is left in memory, while the stored unsent payloads still carry the event name
        // under "e".
        assertTrue(session.analytics.copyEvents().isEmpty());
        assertTrue(session.analytics.localStorage.getUnsentEvents().values().stream()
                .anyMatch(payload -> payload.get("e").contains("START_CSAT_RATING")));
    }

    @Test
    public void expiredCampaignIsDeletedWhenTheAppComesToTheForeground() throws Exception {
        app.session.CampaignsController campaigns = app.session.CampaignsController.Holder.INSTANCE;
        // A campaign stored under the id "old", which the foreground handling is expected to
        // delete and record.
        campaigns.campaignStore.storeCampaign(new com.helpshift.campaigns.models.a_2("old", new org.json.JSONObject(), 1, 2));

        ForegroundDispatcher.INSTANCE.onForeground(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        // The deletion runs on another thread, so the check polls up to 100 times at 50 ms, about
        // 5 seconds, before the final assert.
        for (int wait = 0; wait < 100 && !recorded(campaigns.analyticsEventController, "old"); wait++) {
            Thread.sleep(50);
        }
        assertTrue(recorded(campaigns.analyticsEventController, "old"));
    }

    /** Whether a deletion event of the campaign is recorded, read under the lock that the deleting thread writes under. */
    private static boolean recorded(app.session.AnalyticsEventController controller, String campaignId) {
        synchronized (controller) {
            return controller.events.stream().anyMatch(event -> event.campaignId.equals(campaignId)
                    && event.type == com.helpshift.campaigns.models.AnalyticsEvent.a_2.f);
        }
    }

    @Test
    public void loginMigratesTheEarlierProfileAndMarksItFailedWithoutServer() throws Exception {
        ContentValues legacy = new ContentValues();
        legacy.put("identifier", "anna");
        legacy.put("app_id", "old-profile");
        // The state is stored as the enum's ordinal.
        legacy.put("migration_state", MigrationState.NOT_STARTED.ordinal());
        ConversationSession.engineProvider().getUserDatabase().openHelper.getWritableDatabase()
                .insertOrThrow("legacy_profile_table", null, legacy);

        // Login goes through the app's own bound HelpshiftHelpSupport, then the barrier waits for
        // the session's work.
        running.bound(de.HelpshiftHelpSupport.class).login("anna", true);
        ConversationSession session = engine();

        assertEquals(MigrationState.FAILED,
                ConversationSession.engineProvider().getDatabaseWrapper().readLegacyProfile("anna").state);
        // With no server reachable, the migration ends FAILED and a MIGRATION retry is left
        // pending.
        assertTrue(session.autoRetryFailedEventDM.pending.containsKey(AutoRetryFailedEventDM.EventType.MIGRATION));
    }

    @Test
    public void tappedLinkGoesToTheLinkCallback() throws Exception {
        conversation.actions.Dispatcher dispatcher = new conversation.actions.Dispatcher(engine());
        java.util.List<String> calls = new java.util.ArrayList<>();
        // The proxy records each listener call as its method name and first argument.
        dispatcher.listener = (conversation.actions.ActionListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {conversation.actions.ActionListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });

        new conversation.actions.LinkClick(dispatcher, "https://example.org/faq").execute();

        // Exactly one call is expected: onLink with the tapped URL.
        assertEquals(java.util.List.of("onLink https://example.org/faq"), calls);
    }
}
