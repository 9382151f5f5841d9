/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.ConversationFooterState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

public enum ConversationFooterState {
    NONE, START_NEW_CONVERSATION, ARCHIVAL_MESSAGE, CONVERSATION_ENDED_MESSAGE, CSAT_RATING, AUTHOR_MISMATCH,
    REJECTED_MESSAGE, REDACTED_STATE;
}
