/*
 * Stand-in for com.helpshift.common.platform.network.Method of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.platform.network;

public enum Method {
    POST, PUT;
}
