/*
 * Stand-in for com.helpshift.campaigns.Campaigns of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns;

import java.util.HashMap;
import java.util.Map;

/** User properties that campaigns are targeted by, kept in memory. */
public final class Campaigns {

    public static final Map<String, Object> properties = new HashMap<>();

    private Campaigns() {
    }

    /** False, and nothing kept, for an empty key. */
    public static boolean addProperty(String key, boolean value) {
        if (key == null || key.trim().isEmpty()) {
            return false;
        }
        properties.put(key, value);
        return true;
    }
}
