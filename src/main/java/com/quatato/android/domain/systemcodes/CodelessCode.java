/*
 * Lists reflection and fragment-lookup failures as Notice values, numbered 1000 to 1006 in
 * declaration order, and the two overridden getters return the number and message given to each
 * constant.
 */
package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum CodelessCode implements Notice {
    CLASS_CAST_ERROR(1000, "Class cast error"),
    CLASS_NOT_FOUND(1001, "Class not found"),
    COULD_NOT_RETRIEVE_FRAGMENTS(1002, "Could not retrieve fragments"),
    ILLEGAL_ACCESS(1003, "Illegal access"),
    INVOCATION_ERROR(1004, "Invocation error"),
    NO_SUCH_FIELD(1005, "No such field"),
    NO_SUCH_METHOD(1006, "No such method");

    /**
     * Other code enums here use other ranges (2000s, 3000s, 5000s, 6000s), so a new constant needs
     * a number that is not already taken.
     */
    private final int number;
    private final String message;

    CodelessCode(int number, String message) {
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
