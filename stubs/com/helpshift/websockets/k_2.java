/*
 * Stand-in for com.helpshift.websockets.k_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. It does not connect: frames
 * given to it are kept in order, and finishing it closes its socket and tells the listeners.
 */
package com.helpshift.websockets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n8.c_2;

import worker.g_2;
import worker.q_2;

/**
 * A socket: a the connector, b the state, c the listeners, f the lock of the reading (j) and
 * writing (k) threads, g the opening handshake; e sends a frame.
 */
public class k_2 extends WebSocket {
    public final j_2 a;
    public final StateManager b = new StateManager();
    public final c_2 c = new c_2(this);
    public final Object f = new Object();
    public final g_2 g;
    public i_2 j;
    public p_2 k;
    public final gb.p_2 factory;
    public final List<q_2> frames = new ArrayList<>();

    public k_2(gb.p_2 factory, boolean secure, String userInfo, String host, String path, j_2 connector) {
        this.factory = factory;
        this.a = connector;
        this.g = new g_2(secure, userInfo, host, path);
    }

    /** Keeps the frame to be written; a close frame moves the state to CLOSING. */
    public void e(q_2 frame) {
        synchronized (frames) {
            frames.add(frame);
        }
        if (frame.e == q_2.OPCODE_CLOSE) {
            synchronized (b) {
                if (b.a != WebSocketState.CLOSED) {
                    b.a = WebSocketState.CLOSING;
                }
            }
        }
    }

    /** Closes the socket, sets CLOSED and tells the listeners of the state and the disconnect. */
    public void finish() {
        try {
            a.g.close();
        } catch (IOException ignored) {
            // the socket is gone either way
        }
        synchronized (b) {
            b.a = WebSocketState.CLOSED;
        }
        c.e(WebSocketState.CLOSED);
        c.disconnected(b.closeInitiator == StateManager.CloseInitiator.SERVER);
    }
}
