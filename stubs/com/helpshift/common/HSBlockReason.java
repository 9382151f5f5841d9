/*
 * Stand-in for com.helpshift.common.HSBlockReason of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common;

public enum HSBlockReason {
    FETCH_ACTIVE_USER_ERROR;
}
