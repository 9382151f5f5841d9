package app.base

import android.util.Log
import app.cysario.TrackingService
import logging.Logger

/**
 * Forwards only ERROR and higher to the crash reporter; lower priorities are dropped.
 */
class ErrorReportingTree(private val crashReporter: TrackingService) : Logger.Tree() {
    public override fun isLoggable(tag: String?, priority: Int): Boolean {
        // The tag is ignored, so callers may safely pass null.
        return priority >= Log.ERROR
    }

    /**
     * Write a log message to its destination.
     *
     * @param priority Log level. See [Log] for constants.
     * @param tag Explicit or inferred tag. May be `null`.
     * @param message Formatted log message.
     * @param t Accompanying exception. May be `null`.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // This second check drops calls that reach log() directly below ERROR.
        if (!isLoggable(tag, priority)) {
            return
        }

        // Adds the tag to the message
        reportMessage(if (tag != null) "$tag $message" else message)

        // The exception is recorded after the message, as a separate report.
        if (t != null) {
            crashReporter.recordException(t)
        }
    }

    /**
     * Logs a verbose message with optional format args.
     */
    override fun v(message: String?, vararg args: Any?) {
        // VERBOSE (2) is below ERROR (6), so this and other non-error overloads report nothing.
        logMessage(Log.VERBOSE, message, *args)
    }

    /**
     * Logs a verbose exception and a message with optional format args.
     */
    override fun v(t: Throwable?, message: String?, vararg args: Any?) {
        logThrowableAndMessage(Log.VERBOSE, t, message, *args)
    }

    /**
     * Logs a debug message with optional format args.
     */
    override fun d(message: String?, vararg args: Any?) {
        logMessage(Log.DEBUG, message, *args)
    }

    /**
     * Logs a debug exception and a message with optional format args.
     */
    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        logThrowableAndMessage(Log.DEBUG, t, message, *args)
    }

    /**
     * Logs an info message with optional format args.
     */
    override fun i(message: String?, vararg args: Any?) {
        logMessage(Log.INFO, message, *args)
    }

    /**
     * Logs a warning message with optional format args.
     */
    override fun w(message: String?, vararg args: Any?) {
        logMessage(Log.WARN, message, *args)
    }

    /**
     * Logs a warning exception and a message with optional format args.
     */
    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        logThrowableAndMessage(Log.WARN, t, message, *args)
    }

    /**
     * Logs an error message with optional format args.
     */
    override fun e(message: String?, vararg args: Any?) {
        // Only the e overloads pass the priority check and reach the reporter.
        logMessage(Log.ERROR, message, *args)
    }

    /**
     * Logs an error exception and a message with optional format args.
     */
    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        logThrowableAndMessage(Log.ERROR, t, message, *args)
    }

    /**
     * Logs a debug exception only.
     */
    override fun d(t: Throwable?) {
        logThrowable(Log.DEBUG, t)
    }

    /**
     * Logs an error exception only.
     */
    override fun e(t: Throwable?) {
        logThrowable(Log.ERROR, t)
    }

    /**
     * Logs an info exception only.
     */
    override fun i(t: Throwable?) {
        logThrowable(Log.INFO, t)
    }

    /**
     * Logs a warning exception only.
     */
    override fun w(t: Throwable?) {
        logThrowable(Log.WARN, t)
    }

    /**
     * Logs a message with optional format args.
     *
     * @param priority Log level. See [Log] for constants.
     */
    fun logMessage(priority: Int, s: String?, vararg args: Any?) {
        if (!isLoggable(null, priority)) {
            return
        }

        // A null message is skipped entirely rather than reported.
        if (s != null) {
            var fullMessage: String = s

            // Formats the message only if there are arguments
            if (args.size > 0) {
                // Formatting only when args exist keeps "50% done" intact; String.format would
                // throw on "% d".
                fullMessage = String.format(s, *args)
            }

            reportMessage(fullMessage)
        }
    }

    /**
     * Logs an exception only.
     *
     * @param priority Log level. See [Log] for constants.
     */
    fun logThrowable(priority: Int, t: Throwable?) {
        if (!isLoggable(null, priority)) {
            return
        }

        // A null throwable is ignored, so e(null) records nothing.
        if (t != null) {
            crashReporter.recordException(t)
        }
    }

    /**
     * Logs an exception with a message and optional format args.
     *
     * @param priority Log level. See [Log] for constants.
     */
    fun logThrowableAndMessage(priority: Int, t: Throwable?, s: String?, vararg args: Any?) {
        // Order matters here: the message is reported before the exception is recorded.
        if (!isLoggable(null, priority)) {
            return
        }

        // Prepares message
        if (s != null) {
            var fullMessage: String = s

            if (args.size > 0) {
                fullMessage = String.format(s, *args)
            }

            reportMessage(fullMessage)
        }

        // Logs exception
        if (t != null) {
            crashReporter.recordException(t)
        }
    }

    /**
     * Forwards a non-empty message to the crash reporter.
     *
     * @param report The message that will be sent
     */
    fun reportMessage(report: String) {
        // Empty strings are not sent; a tagged empty message still is, because of the tag prefix.
        if (report.isNotEmpty()) {
            crashReporter.log(report)
        }
    }
}
