/*
 * Stand-in for com.helpshift.support.conversations.messages.MessageViewType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations.messages;

/** The view types of the conversation list; key is the RecyclerView view type. */
public enum MessageViewType {
    USER_TEXT_MESSAGE, ADMIN_TEXT_MESSAGE, USER_SCREENSHOT_ATTACHMENT, ADMIN_ATTACHMENT_GENERIC, ADMIN_ATTACHMENT_IMAGE,
    USER_ATTACHMENT_GENERIC, ADMIN_REQUEST_ATTACHMENT, REQUESTED_APP_REVIEW, CONFIRMATION_REJECTED, CONVERSATION_FOOTER,
    AGENT_TYPING_FOOTER, SYSTEM_DATE, SYSTEM_DIVIDER, SYSTEM_PUBLISH_ID, SYSTEM_CONVERSATION_REDACTED_MESSAGE,
    ADMIN_SUGGESTIONS_LIST, USER_SELECTABLE_OPTION, ADMIN_REDACTED_MESSAGE, USER_REDACTED_MESSAGE, REQUEST_FOR_REOPEN,
    ACTION_CARD_MESSAGE, USER_SMART_INTENT_MESSAGE, HISTORY_LOADING_VIEW;

    public final int key = ordinal() + 1;
}
