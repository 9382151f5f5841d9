/*
 * Stand-in for com.helpshift.common.exception.RootAPIException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.exception;

/** A failure of an SDK call, with its kind. */
public class RootAPIException extends RuntimeException {
    public final ExceptionType exceptionType;

    public RootAPIException(Exception cause, ExceptionType exceptionType) {
        super(cause);
        this.exceptionType = exceptionType;
    }

    public static RootAPIException e(Exception cause, ExceptionType exceptionType) {
        return new RootAPIException(cause, exceptionType);
    }

    /** The server status code when the kind is a network failure, else 0. */
    public int a() {
        return exceptionType instanceof NetworkException ? ((NetworkException) exceptionType).serverStatusCode : 0;
    }
}
