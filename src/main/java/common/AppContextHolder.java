package common;

import android.content.Context;

/**
 * The application context, for messages shown without a view, and the chat SDK's parts once it
 * is installed: its configuration, container, platform and downloader. The chat SDK's classes
 * reach it under the names core, util and platform.AppContextHolder too.
 */
public class AppContextHolder {
    public static Context appContext;
    public static Context context;
    public static Object config;
    public static Object appConfig;
    public static sdk.AppContainer appContainer;
    public static Object platform;
    public static Object downloaderProvider;
    /** The campaigns' lifecycle tracker, the first one installed. */
    public static Object lifecycleCallback;

    protected AppContextHolder() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        AppContextHolder.context = appContext;
    }

    /** True once init has been given the application context. */
    public static boolean isReady() {
        return appContext != null;
    }
}
