package app.logging;

import android.util.Log;

/**
 * Logging calls of the app's older packages. They are handed to the one forest of planted trees in
 * {@link logging.Logger2}.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String message, Object... args) {
        logging.Logger2.debug(message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        logging.Logger2.rootTree.log(Log.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        logging.Logger2.info(message, args);
    }

    public static void log(String message, Object... args) {
        logging.Logger2.log(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        logging.Logger2.warn(t, message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        logging.Logger2.warn(t, message, args);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        logging.Logger2.warn(t, message, args);
    }

    public static void error(Throwable t) {
        logging.Logger2.error(t);
    }

    public static void error(Throwable t, String message, Object... args) {
        logging.Logger2.error(t, message, args);
    }

    public static void e(Throwable t) {
        logging.Logger2.error(t);
    }

    public static void logError(Throwable t) {
        logging.Logger2.error(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        logging.Logger2.error(t, message, args);
    }
}
