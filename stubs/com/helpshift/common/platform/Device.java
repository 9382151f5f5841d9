/*
 * Stand-in for com.helpshift.common.platform.Device of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.platform;

/** The device the SDK runs on. */
public interface Device {
}
