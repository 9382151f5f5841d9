/*
 * Stand-in for com.helpshift.campaigns.models.AnalyticsEvent of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.models;

/** Campaign analytics events. */
public class AnalyticsEvent {
    /**
     * The event types, named as the callers use them: b a campaign fetched, c a campaign opened from
     * its notification (also the type of the notification's own tap), f a campaign deleted.
     */
    public static final class a_2 {
        public static final int b = 0;
        public static final int c = 1;
        public static final int f = 2;

        private a_2() {
        }
    }
}
