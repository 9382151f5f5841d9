/*
 * Stand-in for com.helpshift.network.errors.NetworkError of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.network.errors;

/** A failed request: an error code and its cause. */
public class NetworkError extends Exception {
    public final Integer reason;

    public NetworkError(Integer reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
