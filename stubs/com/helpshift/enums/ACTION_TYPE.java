/*
 * Stand-in for com.helpshift.enums.ACTION_TYPE of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.enums;

/** What a campaign notification does when tapped. */
public enum ACTION_TYPE {
    SHOW_INBOX;

    /** The type with this name, or null. */
    public static ACTION_TYPE e(String name) {
        for (ACTION_TYPE type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
