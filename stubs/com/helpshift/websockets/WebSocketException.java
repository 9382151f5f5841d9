/*
 * Stand-in for com.helpshift.websockets.WebSocketException of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

/** A failure on the chat socket. */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
