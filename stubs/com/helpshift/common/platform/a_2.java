/*
 * Stand-in for com.helpshift.common.platform.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.common.platform;

import android.content.Context;

import java.util.Locale;

/** The Android device: app version d(), country f(), context a_5. */
public class a_2 implements Device {
    public final Context a_5;

    public a_2(Context context) {
        this.a_5 = context;
    }

    public String d() {
        try {
            return a_5.getPackageManager().getPackageInfo(a_5.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String f() {
        return Locale.getDefault().getCountry();
    }
}
