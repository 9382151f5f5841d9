/*
 * Stand-in for com.helpshift.conversation.states.ConversationCSATState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.states;

public enum ConversationCSATState {
    SUBMITTED_NOT_SYNCED, SUBMITTED_SYNCED, EXPIRED;
}
