/*
 * Names the ways that updating the platform SSL provider can fail, numbered 6000 to 6003. The
 * first is the general failure, and the three after it give a cause: no context, no provider
 * installer, or no post to the main thread.
 */
package com.quatato.android.domain.systemcodes;

import app.notice.Notice;

/**
 * SDK system codes of this area, each with a number and a log message.
 */
public enum SecurityCode implements Notice {
    SECURITY_UPDATE_SSL_FAILURE(6000, "Updating the platform SSL failed"),
    SECURITY_UPDATE_SSL_FAILURE_NO_CONTEXT(6001, "Updating the platform SSL failed: no context"),
    SECURITY_UPDATE_SSL_NO_PROVIDER(6002, "Updating the platform SSL failed: no provider installer"),
    SECURITY_UPDATE_SSL_THREAD_FAILURE(6003, "Updating the platform SSL failed: could not post to the main thread");

    private final int number;
    private final String message;

    SecurityCode(int number, String message) {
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
