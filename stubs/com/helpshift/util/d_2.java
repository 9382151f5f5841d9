/*
 * Stand-in for com.helpshift.util.d_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.util;

import android.content.Context;

/** Stores the install keys in the named preferences. */
public final class d_2 {
    private d_2() {
    }

    public static void a(Context context, String prefsName, String apiKey, String domain, String appId, Object provider) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString("apiKey", apiKey)
                .putString("domainName", domain)
                .putString("platformId", appId)
                .apply();
    }
}
