/*
 * Stand-in for com.helpshift.support.fragments.HSMenuItemType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.fragments;

public enum HSMenuItemType {
    SCREENSHOT_ATTACHMENT, START_NEW_CONVERSATION;
}
