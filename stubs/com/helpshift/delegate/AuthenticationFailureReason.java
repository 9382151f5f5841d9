/*
 * Stand-in for com.helpshift.delegate.AuthenticationFailureReason of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.delegate;

public enum AuthenticationFailureReason {
    AUTH_TOKEN_NOT_PROVIDED, INVALID_AUTH_TOKEN;
}
