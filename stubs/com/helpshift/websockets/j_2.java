/*
 * Stand-in for com.helpshift.websockets.j_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import java.net.Socket;

import gb.a_2;

/** A socket's connector: the (not yet connected) socket g, the address and the connect timeout in ms. */
public class j_2 {
    public final Socket g;
    public final a_2 address;
    public final int timeout;

    public j_2(Socket socket, a_2 address, int timeout) {
        this.g = socket;
        this.address = address;
        this.timeout = timeout;
    }
}
