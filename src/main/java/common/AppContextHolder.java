package common;

import android.content.Context;

/** The application context, for messages shown without a view, and the support configuration. */
public final class AppContextHolder {
    public static Context appContext;
    public static Object config;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
