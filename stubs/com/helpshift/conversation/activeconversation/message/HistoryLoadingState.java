/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.HistoryLoadingState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

public enum HistoryLoadingState {
    NONE, LOADING, ERROR;
}
