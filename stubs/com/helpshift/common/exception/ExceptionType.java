/*
 * Stand-in for com.helpshift.common.exception.ExceptionType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.exception;

/** A kind of failure, carried by RootAPIException. */
public interface ExceptionType {
}
