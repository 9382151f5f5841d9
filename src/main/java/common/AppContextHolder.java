package common;

import android.content.Context;

/** The application context, for messages shown without a view. */
public final class AppContextHolder {
    public static Context appContext;

    private AppContextHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
