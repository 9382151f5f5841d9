/*
 * Stand-in for com.helpshift.websockets.WebSocketState of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

public enum WebSocketState {
    CREATED, CONNECTING, OPEN, CLOSING, CLOSED;
}
