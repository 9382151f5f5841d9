/*
 * Stand-in for com.helpshift.support.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

public class a_2 {
}
