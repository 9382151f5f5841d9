package analytics;

import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import java.util.Map;

/**
 * The tracking calls of the permission code: the ids sent with a grant or revoke, user properties,
 * page views and events.
 */
public interface Tracker {

    String getVisitorId();

    String getTrackingId();

    void setUserProperties(Map<String, String> properties);

    void trackPage(String page, Map<String, String> properties);

    void trackEvent(KwhappFirebaseEvent event, Map<String, String> parameters);
}
