package app.logging;

/**
 * Log texts that name where they come from, as "Source: message".
 */
public final class LogMessages {

    private LogMessages() {
    }

    public static String format(String source, String message) {
        return source + ": " + message;
    }
}
