/*
 * Appends an exception's message to the caller's builder, then passes the builder's whole text to
 * QuatatoLogger.
 */
package android.support.v4.media;

import com.quatato.utils.QuatatoLogger;

public final class MediaExceptionLogger {

    public static void logException(final Exception exception, final StringBuilder stringBuilder) {
        // The caller's builder is changed in place, so any text already in it comes before the
        // message; a null message appends "null".
        stringBuilder.append(exception.getMessage());
        QuatatoLogger.c(stringBuilder.toString());
    }
}
