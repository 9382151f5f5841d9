/*
 * Stand-in for com.helpshift.campaigns.models.AnalyticsEvent of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.models;

/** Campaign analytics events. */
public class AnalyticsEvent {
    /** The event types, named as the callers use them. */
    public enum a_2 { b, c, f }
}
