/*
 * Stand-in for com.helpshift.exceptions.InstallException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.exceptions;

/** The SDK could not be installed. */
public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
