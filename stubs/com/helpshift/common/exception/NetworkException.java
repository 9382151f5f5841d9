/*
 * Stand-in for com.helpshift.common.exception.NetworkException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.exception;

import errors.ErrorCode;

/** Network failures. */
public enum NetworkException implements ErrorCode {
    NO_CONNECTION, UNKNOWN_HOST, SSL_PEER_UNVERIFIED, SSL_HANDSHAKE, CONTENT_NOT_FOUND, SCREENSHOT_UPLOAD_ERROR,
    AUTH_TOKEN_NOT_PROVIDED, INVALID_AUTH_TOKEN, UNHANDLED_STATUS_CODE, USER_PRE_CONDITION_FAILED, USER_NOT_FOUND,
    NON_RETRIABLE, UNSUPPORTED_ENCODING_EXCEPTION;

    public int serverStatusCode;
}
