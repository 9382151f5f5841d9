/*
 * Stand-in for com.helpshift.websockets.l_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.websockets;

import java.util.LinkedHashMap;
import java.util.Map;

/** One socket extension with its parameters, as in "permessage-deflate; client_max_window_bits". */
public class l_2 {
    public final String name;
    public final Map<String, String> parameters = new LinkedHashMap<>();

    public l_2(String name) {
        this.name = name;
    }

    /** The extension in the text, or null when the text names none. */
    public static l_2 a(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("\\s*;\\s*");
        if (parts.length == 0 || parts[0].isEmpty()) {
            return null;
        }
        l_2 extension = new l_2(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].split("=", 2);
            if (pair[0].isEmpty()) {
                continue;
            }
            extension.parameters.put(pair[0], pair.length > 1 ? pair[1].replace("\"", "") : null);
        }
        return extension;
    }
}
