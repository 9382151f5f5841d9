package android.support.v4.media;

import com.quatato.utils.QuatatoLogger;

public final class a_2 {

    /**
     * The caller's builder is modified, and the message, or "null" when absent, is appended to it.
     */
    public static void a(final Exception exception, final StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        QuatatoLogger.c(stringBuilder.toString());
    }

    /**
     * Logs the exception's message after the caller's text, as a does: the name b_2's listeners call it by.
     */
    public static void logException(final Exception exception, final StringBuilder stringBuilder) {
        a(exception, stringBuilder);
    }
}
