/*
 * Stand-in for com.helpshift.support.c_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** FAQ set-up: the FAQ and section stores (a, b), made by b(Context), and config helpers. */
public final class c_2 {
    /** Options the app sets. */
    public static final class a_2 {
        /** Whether the contact button shows on FAQ screens. */
        public static Integer a = 0;
    }

    public static Object a;
    public static Object b;

    private c_2() {
    }

    public static synchronized void b(Context context) {
        if (a == null) {
            a = context.getApplicationContext().getSharedPreferences("hs_faqs", Context.MODE_PRIVATE);
        }
        if (b == null) {
            b = context.getApplicationContext().getSharedPreferences("hs_sections", Context.MODE_PRIVATE);
        }
    }

    /** The config with the defaults added for keys that are missing. */
    public static HashMap<String, Object> e(HashMap<String, Object> config) {
        HashMap<String, Object> result = new HashMap<>(config);
        if (!result.containsKey("enableContactUs")) {
            result.put("enableContactUs", a_2.a);
        }
        return result;
    }

    /** The config as intent extras. */
    public static Bundle a(HashMap<String, Object> config) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            }
        }
        return bundle;
    }
}
