/*
 * Static pass-throughs from older packages to logging.Logger, forwarding arguments unchanged and
 * keeping no state. Several names share a target: log with a throwable, warn and logWarning all
 * call warn, while e and both logError forms call error.
 */
package app.logging;

import android.util.Log;

/**
 * Logging calls of the app's older packages. They are handed to the one forest of planted trees in
 * {@link logging.Logger}.
 */
public final class Logger {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void debug(String message, Object... args) {
        logging.Logger.debug(message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        // Unlike the message-only debug, this overload logs the throwable through rootTree
        // directly at Log.DEBUG priority.
        logging.Logger.rootTree.log(Log.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        logging.Logger.info(message, args);
    }

    public static void log(String message, Object... args) {
        logging.Logger.log(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        logging.Logger.warn(t, message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        logging.Logger.warn(t, message, args);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        logging.Logger.warn(t, message, args);
    }

    public static void error(Throwable t) {
        logging.Logger.error(t);
    }

    public static void error(Throwable t, String message, Object... args) {
        logging.Logger.error(t, message, args);
    }

    public static void e(Throwable t) {
        logging.Logger.error(t);
    }

    public static void logError(Throwable t) {
        logging.Logger.error(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        logging.Logger.error(t, message, args);
    }
}
