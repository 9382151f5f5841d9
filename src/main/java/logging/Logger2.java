package logging;

import timber.log.Timber;

/**
 * The app's logging calls, each handed to the trees planted in Timber (LoggingConfig.trees, planted
 * by BaseApplication). A tag, where given, names the log tag of that one call.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void log(Throwable t) {
        Timber.d(t);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void logDebug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void verbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logInfo(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void warning(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void logWarning(Throwable t) {
        Timber.w(t);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }

    public static void loge(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logError(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void logError(String tag, String message, Throwable t) {
        Timber.tag(tag).e(t, message);
    }

    public static void logErrorWithMessage(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void logFormatted(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logThrowable(Throwable t) {
        Timber.e(t);
    }

    public static void logMessage(String message) {
        Timber.e(message);
    }

    public static void logMessage(Throwable t, String message) {
        Timber.e(t, message);
    }

    /** Logs at the "what a terrible failure" level. */
    public static void f(Throwable t, String message, Object... args) {
        Timber.wtf(t, message, args);
    }
}
