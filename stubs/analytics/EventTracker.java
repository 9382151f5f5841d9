/* Stand-in for the chat engine's campaign event tracker analytics.EventTracker, which is not in the tree. */
package analytics;

import app.session.AnalyticsEventController;
import app.session.CampaignsController;

/** The campaigns' event tracker, one for the SDK: the campaigns controller's analytics events. */
public class EventTracker {
    public final AnalyticsEventController events;

    public EventTracker(AnalyticsEventController events) {
        this.events = events;
    }

    public static class InstanceHolder {
        public static final EventTracker instance =
                new EventTracker(CampaignsController.Holder.INSTANCE.analyticsEventController);
    }
}
