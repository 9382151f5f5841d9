/* Stand-in for the chat engine's campaign analytics app.session.AnalyticsEventController, which is not in the tree. */
package app.session;

import java.util.ArrayList;
import java.util.List;

/** Keeps the campaign analytics events recorded so far, in memory; nothing is sent. */
public class AnalyticsEventController {

    /** One recorded event: its type (AnalyticsEvent.a_2), the campaign and whether it has been sent. */
    public static class Event {
        public final int type;
        public final String campaignId;
        public final boolean sent;

        Event(int type, String campaignId, boolean sent) {
            this.type = type;
            this.campaignId = campaignId;
            this.sent = sent;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void recordEvent(int type, String campaignId, boolean sent) {
        events.add(new Event(type, campaignId, sent));
    }

    public void record(int type, String campaignId, Boolean sent) {
        recordEvent(type, campaignId, sent != null && sent);
    }
}
