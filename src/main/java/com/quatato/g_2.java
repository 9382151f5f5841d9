package com.quatato;

import android.content.Context;

/**
 * The Quatato SDK client, one per application. f(Context) creates it on first use; t holds it.
 */
public class g_2 {
    public static g_2 t;

    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 f(Context context) {
        if (t == null) {
            t = new g_2(context.getApplicationContext());
        }
        return t;
    }
}
