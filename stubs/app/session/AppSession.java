/* Stand-in for the chat engine's app.session.AppSession, which is not in the tree. */
package app.session;

/** The campaigns' running parts as the image downloads reach them: the campaign analytics events. */
public class AppSession {
    public final AnalyticsEventController analytics;

    public AppSession(AnalyticsEventController analytics) {
        this.analytics = analytics;
    }

    public static class Holder {
        public static final AppSession instance =
                new AppSession(CampaignsController.Holder.INSTANCE.analyticsEventController);
    }
}
