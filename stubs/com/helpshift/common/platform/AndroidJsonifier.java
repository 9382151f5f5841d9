/*
 * Stand-in for com.helpshift.common.platform.AndroidJsonifier of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.platform;

import org.json.JSONArray;

import java.util.List;

/** Turns values into JSON text. */
public class AndroidJsonifier implements app.platform.Jsonifier {
    public String jsonifyList(List<?> list) {
        return new JSONArray(list).toString();
    }
}
