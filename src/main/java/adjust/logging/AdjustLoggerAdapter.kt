/*
 * Forwards log calls from the Adjust SDK's ILogger to the app's own Logger, passing each message
 * and its format parameters through unchanged. Assert, error, warn and warnInProduction all go to
 * Logger.warn, and debug, info and verbose go to the matching Logger levels.
 */
package adjust.logging

import com.adjust.sdk.ILogger
import com.adjust.sdk.LogLevel
import logging.Logger

/**
 * this class maps logging calls from the adjust sdk to our own logger wrapper
 */
class AdjustLoggerAdapter : ILogger {
    override fun Assert(message: String, vararg parameters: Any?) {
        Logger.warn(message, *parameters)
    }

    override fun debug(message: String, vararg parameters: Any?) {
        Logger.debug(message, *parameters)
    }

    override fun error(message: String, vararg parameters: Any?) {
        Logger.warn(message, *parameters)
    }

    override fun info(message: String, vararg parameters: Any?) {
        Logger.info(message, *parameters)
    }

    /**
     * The three level-control methods are empty, so the SDK cannot change or lock the level, and
     * any filtering is left to Logger.
     */
    override fun lockLogLevel() {
        // do nothing
    }

    override fun setLogLevel(logLevel: LogLevel, persist: Boolean) {
        // do nothing
    }

    override fun setLogLevelString(logLevelString: String, persist: Boolean) {
        // do nothing
    }

    override fun verbose(message: String, vararg parameters: Any?) {
        Logger.verbose(message, *parameters)
    }

    override fun warn(message: String, vararg parameters: Any?) {
        Logger.warn(message, *parameters)
    }

    override fun warnInProduction(message: String, vararg parameters: Any?) {
        Logger.warn(message, *parameters)
    }

}
