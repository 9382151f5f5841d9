/*
 * Stand-in for com.helpshift.common.exception.RootAPIException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.exception;

import errors.ErrorCode;

/** A failure of an SDK call, with its kind. */
public class RootAPIException extends RuntimeException {
    public final ErrorCode exceptionType;

    public RootAPIException(Exception cause, ErrorCode exceptionType) {
        super(cause);
        this.exceptionType = exceptionType;
    }

    public static RootAPIException e(Exception cause, ErrorCode exceptionType) {
        return new RootAPIException(cause, exceptionType);
    }

    /** The server status code when the kind is a network failure, else 0. */
    public int a() {
        return exceptionType instanceof NetworkException ? ((NetworkException) exceptionType).serverStatusCode : 0;
    }
}
