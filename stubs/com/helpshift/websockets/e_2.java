/*
 * Stand-in for com.helpshift.websockets.e_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/** Socket helpers: the random source for frame masks and UTF-8 encoding. */
public final class e_2 {
    public static final SecureRandom a = new SecureRandom();

    private e_2() {
    }

    /** The text as UTF-8 bytes, or null for null. */
    public static byte[] a(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
