/*
 * Stand-in for com.helpshift.websockets.ThreadType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

public enum ThreadType {
    READING_THREAD, WRITING_THREAD, FINISH_THREAD;
}
