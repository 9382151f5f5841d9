/*
 * Sends every SDK message to one java.util.logging Logger named "Quatato". The levels are Level
 * subclasses that reuse the standard int values, so handlers filter them like the standard levels.
 * Every message method funnels into log. Methods that take a Notice first turn it into text with
 * formatNotice, and methods that take a Throwable attach it at exceptionLevel. The short-named
 * methods and fields are aliases of the named ones.
 */
package com.quatato.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.notice.Notice;

/**
 * The SDK's one logger. Messages go through java.util.logging under the "Quatato" name; coded
 * messages (system codes) are written as "number: message".
 */
public final class QuatatoLogger {

    /**
     * The SDK's own log levels, placed among the java.util.logging ones.
     */
    public static class QuatatoLoggerLevel extends Level {
        /**
         * Level's own constructor is protected, so this subclass is what makes new named levels
         * possible.
         */
        public QuatatoLoggerLevel(String name, int value) {
            super(name, value);
        }
    }

    /**
     * Each value equals a standard level's, so a handler set at WARNING (900) drops DEBUG (500)
     * and passes ERROR (1000).
     */
    public static final QuatatoLoggerLevel VERBOSE = new QuatatoLoggerLevel("VERBOSE", Level.FINER.intValue());
    public static final QuatatoLoggerLevel DEBUG = new QuatatoLoggerLevel("DEBUG", Level.FINE.intValue());
    public static final QuatatoLoggerLevel INFO = new QuatatoLoggerLevel("INFO", Level.INFO.intValue());
    public static final QuatatoLoggerLevel WARNING = new QuatatoLoggerLevel("WARNING", Level.WARNING.intValue());
    public static final QuatatoLoggerLevel ERROR = new QuatatoLoggerLevel("ERROR", Level.SEVERE.intValue());

    public static final QuatatoLoggerLevel DEFAULT_LEVEL = DEBUG;
    public static final QuatatoLoggerLevel DEFAULT_TAG = DEBUG;
    public static final QuatatoLoggerLevel logLevel = WARNING;
    /**
     * Both logException and logCodedException read this level, so changing it moves every
     * exception record.
     */
    public static final QuatatoLoggerLevel exceptionLevel = ERROR;
    public static final QuatatoLoggerLevel c = INFO;
    public static final QuatatoLoggerLevel d = DEBUG;
    public static final QuatatoLoggerLevel f = ERROR;
    public static final QuatatoLoggerLevel g = VERBOSE;

    /**
     * Logger.getLogger gives the same instance for the same name, so configuring "Quatato"
     * elsewhere redirects all of these messages.
     */
    public static final Logger logger = Logger.getLogger("Quatato");
    public static final Logger a = logger;

    private QuatatoLogger() {
    }

    /**
     * A notice numbered 42 with message "timeout" gives "42: timeout".
     */
    public static String formatNotice(Notice notice) {
        return notice.getNumber() + ": " + notice.getMessage();
    }

    public static void log(Level level, String message) {
        logger.log(level, message);
    }

    public static void f(Level level, String message) {
        log(level, message);
    }

    public static void g(Level level, Notice notice) {
        log(level, formatNotice(notice));
    }

    public static void logMessage(String message) {
        log(INFO, message);
    }

    public static void warn(String message) {
        log(WARNING, message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void logError(String message) {
        log(ERROR, message);
    }

    /**
     * Logs at ERROR, as error and logError do, whatever level the field c holds.
     */
    public static void c(String message) {
        logError(message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void d(Notice notice) {
        log(ERROR, formatNotice(notice));
    }

    /**
     * String.valueOf turns a null message into "null", and the throwable goes into the record so
     * handlers can print its stack trace.
     */
    public static void logException(Throwable throwable) {
        logger.log(exceptionLevel, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void a(Throwable throwable) {
        logException(throwable);
    }

    /**
     * The record's text is the notice's coded message, not the throwable's own message.
     */
    public static void logCodedException(Throwable throwable, Notice notice) {
        logger.log(exceptionLevel, formatNotice(notice), throwable);
    }

    public static void b(Throwable throwable, Notice notice) {
        logCodedException(throwable, notice);
    }
}
