/*
 * Stand-in for com.helpshift.support.c_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import faq.IndexLoadTask;
import storage.FaqDatabase;
import storage.FaqDbHelper;
import storage.SectionDatabase;

/**
 * FAQ set-up: the FAQ data (a: its search index, section and FAQ stores) on the FAQ database (b),
 * made by b(Context), which loads the index (IndexLoadTask); and config helpers.
 */
public final class c_2 {
    /** Options the app sets. */
    public static final class a_2 {
        /** Whether the contact button shows on FAQ screens. */
        public static Integer a = 0;
    }

    public static com.helpshift.support.a_2 a;
    public static FaqDbHelper b;

    private c_2() {
    }

    public static synchronized void b(Context context) {
        Context app = context.getApplicationContext();
        if (b == null) {
            b = new FaqDbHelper(app);
        }
        if (a == null) {
            com.helpshift.support.a_2 data = new com.helpshift.support.a_2(new File(app.getFilesDir(), "hs_faq_index"));
            data.b = new SectionDatabase(b);
            data.c = new FaqDatabase(b);
            new IndexLoadTask(data).run();
            a = data;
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
