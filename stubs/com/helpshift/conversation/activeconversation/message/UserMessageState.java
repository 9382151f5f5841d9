/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.UserMessageState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

public enum UserMessageState {
    SENDING, SENT, UNSENT_RETRYABLE, UNSENT_NOT_RETRYABLE;
}
