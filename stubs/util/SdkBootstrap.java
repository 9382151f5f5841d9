// Stand-in for the chat engine's start-up, which is not in the tree.
package util;

import platform.AndroidPlatform;
import sdk.AppConfig;

/** Installs the engine's config and platform into the AppContextHolder once the app context is there. */
public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static synchronized void start() {
        if (AppContextHolder.appContainer == null) {
            AppConfig config = new AppConfig();
            AppContextHolder.appContainer = config;
            if (AppContextHolder.config == null) {
                AppContextHolder.config = config;
            }
        }
        if (AppContextHolder.platform == null && AppContextHolder.context != null) {
            AppContextHolder.platform = new AndroidPlatform(AppContextHolder.context);
        }
    }
}
