/*
 * Lists push-notification and push-token outcomes as Notice values numbered 3000 to 3005, and the
 * getters hand back the number and message given to each constant.
 */
package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum MessagingCode implements Notice {
    /**
     * Successes such as a token saved or sent share this enum with the errors, so the number alone
     * does not mark a failure.
     */
    CANNOT_USE_APP_ICON(3000, "Cannot use the app icon for the notification"),
    CONTEXT_REQUIRED(3001, "A context is required"),
    ERROR_SENDING_PUSH_TOKEN_TO_ONE(3002, "Error sending the push token"),
    SAVE_TOKEN_NULL_ONE(3003, "Push token to save is null"),
    TOKEN_SAVED_IN_PREFERENCES(3004, "Push token saved in preferences"),
    TOKEN_SENT_TO_ONE(3005, "Push token sent");

    private final int number;
    private final String message;

    MessagingCode(int number, String message) {
        this.number = number;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
