/*
 * Stand-in for com.helpshift.common.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common;

import com.helpshift.common.AutoRetryFailedEventDM;

/** Something that sends again when its failed events are retried. */
public interface a_2 {
    void a(AutoRetryFailedEventDM.EventType eventType);
}
