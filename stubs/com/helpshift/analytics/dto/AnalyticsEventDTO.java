/*
 * Stand-in for com.helpshift.analytics.dto.AnalyticsEventDTO of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.analytics.dto;

import com.helpshift.analytics.AnalyticsEventType;

import java.util.Map;

/** One recorded analytics event. */
public class AnalyticsEventDTO {
    public final String eventId;
    public final AnalyticsEventType type;
    public final Map<String, Object> data;
    public final String timestamp;

    public AnalyticsEventDTO(String eventId, AnalyticsEventType type, Map<String, Object> data, String timestamp) {
        this.eventId = eventId;
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }
}
