/*
 * Every call returns at once, but callers still build their message strings first, since arguments
 * are evaluated before the call.
 */
package com.lorlebex.meterreading;

/**
 * Logging is disabled: all methods do nothing.
 */
final class Logger {

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message, Exception e) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }


}
