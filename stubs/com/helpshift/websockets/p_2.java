/*
 * Stand-in for com.helpshift.websockets.p_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

/** The thread that writes frames of a socket: i stop requested. */
public class p_2 extends Thread {
    public boolean i;

    public p_2(String name) {
        super(name);
    }
}
