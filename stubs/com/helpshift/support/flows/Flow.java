/*
 * Stand-in for com.helpshift.support.flows.Flow of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.flows;

/** One entry of a support form: its label (a resource id, or 0 and a text) and what a tap does. */
public interface Flow {
    int getLabelResId();

    String getLabel();

    void performAction();
}
