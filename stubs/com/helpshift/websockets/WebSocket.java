/*
 * Stand-in for com.helpshift.websockets.WebSocket of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import app.quatato.QuatatoSession;

/** A chat socket; its listeners are kept by its listener manager. */
public class WebSocket {
    public final QuatatoSession mListenerManager;

    public WebSocket() {
        mListenerManager = new QuatatoSession(this);
    }
}
