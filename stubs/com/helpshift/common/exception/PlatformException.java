/*
 * Stand-in for com.helpshift.common.exception.PlatformException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.exception;

import errors.ErrorCode;

/** Failures of the device side. */
public enum PlatformException implements ErrorCode {
    NO_APPS_FOR_OPENING_ATTACHMENT, FILE_NOT_FOUND
}
