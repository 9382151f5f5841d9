/*
 * Stand-in for com.helpshift.websockets.e_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

public class e_2 {
}
