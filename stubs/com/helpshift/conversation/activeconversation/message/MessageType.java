/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.MessageType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

public enum MessageType {
    USER_TEXT, USER_RESP_FOR_TEXT_INPUT, USER_RESP_FOR_OPTION_INPUT, SCREENSHOT, SYSTEM_DATE, OPTION_INPUT,
    FAQ_LIST_WITH_OPTION_INPUT, REQUESTED_SCREENSHOT, REQUEST_FOR_REOPEN, SYSTEM_DIVIDER, SYSTEM_PUBLISH_ID,
    SYSTEM_CONVERSATION_REDACTED_MESSAGE
}
