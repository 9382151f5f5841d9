/*
 * Stand-in for com.helpshift.conversation.smartintent.SmartIntentType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.smartintent;

public enum SmartIntentType {
    ROOT_INTENT, LEAF_INTENT, SEARCH_INTENT;
}
