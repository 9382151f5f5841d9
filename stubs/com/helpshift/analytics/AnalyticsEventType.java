/*
 * Stand-in for com.helpshift.analytics.AnalyticsEventType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.analytics;

public enum AnalyticsEventType {
    ADMIN_MESSAGE_DEEPLINK_CLICKED, CANCEL_CSAT_RATING, LINK_VIA_FAQ, SMART_INTENT_SEARCH_INTENT, SMART_INTENT_SELECTION, START_CSAT_RATING;
}
