/*
 * Stand-in for com.helpshift.websockets.StateManager of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

/** The state of a chat socket and who started closing it. */
public class StateManager {
    public enum CloseInitiator { NONE, SERVER, CLIENT }

    public WebSocketState a = WebSocketState.CREATED;
    public CloseInitiator closeInitiator = CloseInitiator.NONE;

    public void a(CloseInitiator initiator) {
        a = WebSocketState.CLOSING;
        if (closeInitiator == CloseInitiator.NONE) {
            closeInitiator = initiator;
        }
    }
}
