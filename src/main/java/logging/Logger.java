package logging;

import android.util.Log;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The app's logging facade: a forest of planted trees that every static call is handed to.
 * Trees are planted by adding them to {@link #trees} and rebuilding {@link #treeArray} under the
 * list's lock; the calls read the array, so they never see a half-built forest.
 */
public final class Logger {

    /** The planted trees. Planting and rebuilding {@link #treeArray} synchronize on this list. */
    public static final ArrayList<Tree> trees = new ArrayList<>();

    /** A copy of {@link #trees} that the logging calls walk. */
    public static volatile Tree[] treeArray = new Tree[0];

    /** The tree that hands every call on to all planted trees. It cannot be planted itself. */
    public static final Tree rootTree = new Tree() {
        @Override
        public void log(int priority, Throwable t, String message, Object... args) {
            for (Tree tree : treeArray) {
                tree.log(priority, t, message, args);
            }
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };

    private Logger() {
    }

    /**
     * A destination for log messages. The level methods, tag handling and formatting are those of
     * Timber's tree.
     */
    public abstract static class Tree extends Timber.Tree {

        /** Logs an exception at error level. */
        public void error(Throwable t) {
            e(t);
        }
    }

    public static void debug(String message, Object... args) {
        rootTree.log(Log.DEBUG, null, message, args);
    }

    public static void debug(Throwable t, String message, Object... args) {
        rootTree.log(Log.DEBUG, t, message, args);
    }

    public static void info(String message, Object... args) {
        rootTree.log(Log.INFO, null, message, args);
    }

    public static void i(String message, Object... args) {
        rootTree.log(Log.INFO, null, message, args);
    }

    public static void verbose(String message, Object... args) {
        rootTree.log(Log.VERBOSE, null, message, args);
    }

    public static void log(String message, Object... args) {
        rootTree.log(Log.DEBUG, null, message, args);
    }

    public static void log(Throwable t) {
        rootTree.log(Log.WARN, t, null);
    }

    public static void warn(String message, Object... args) {
        rootTree.log(Log.WARN, null, message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        rootTree.log(Log.WARN, t, message, args);
    }

    public static void warning(String message, Object... args) {
        warn(message, args);
    }

    public static void logWarning(Throwable t) {
        rootTree.log(Log.WARN, t, null);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        warn(t, message, args);
    }

    public static void error(Throwable t) {
        rootTree.log(Log.ERROR, t, null);
    }

    public static void error(String message, Object... args) {
        rootTree.log(Log.ERROR, null, message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        rootTree.log(Log.ERROR, t, message, args);
    }

    public static void e(Throwable t) {
        error(t);
    }

    public static void f(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void loge(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logError(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logErrorWithMessage(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logThrowable(Throwable t) {
        error(t);
    }

    public static void logFormatted(Throwable t, String message, Object... args) {
        error(t, message, args);
    }

    public static void logMessage(String message, Object... args) {
        rootTree.log(Log.ERROR, null, message, args);
    }

    public static void logMessage(Throwable t, String message, Object... args) {
        error(t, message, args);
    }
}
