/*
 * Stand-in for com.helpshift.websockets.n_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

public class n_2 {
}
