/*
 * Stand-in for com.helpshift.websockets.i_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

/** The thread that reads frames of a socket: d_4 stop requested, n close delay in ms. */
public class i_2 extends Thread {
    public boolean d_4;
    public long n;

    public i_2(String name) {
        super(name);
    }

    /** Stops waiting for frames after the close delay. */
    public void g() {
        synchronized (this) {
            notifyAll();
        }
    }
}
